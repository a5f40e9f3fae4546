TRUNCATE TABLE device;
TRUNCATE TABLE dev_owner;
TRUNCATE TABLE user;
TRUNCATE TABLE group_device;
TRUNCATE TABLE alarm_settings;
TRUNCATE TABLE alarm;
TRUNCATE TABLE alarm_msg_reader;
TRUNCATE TABLE log_msg_reader;
TRUNCATE TABLE email_setting;
INSERT INTO device (id, sn) VALUES (1, 'SN001');
INSERT INTO user (ys_id, nick_name, father_chain, enable_notify, notify_email, language) VALUES
    ('root', 'Root', NULL, 0, NULL, NULL),
    ('mgr', 'Manager', 'root', 0, NULL, NULL),
    ('op', 'Operator', 'root,mgr', 0, NULL, NULL),
    ('u1', 'User One', 'root,mgr', 1, 'u1@myacs.test', 'en'),
    ('u2', 'User Two', 'root,mgr', 0, 'u2@myacs.test', 'en');
INSERT INTO dev_owner (device_id, ys_id) VALUES (1, 'u1'), (1, 'u2'), (1, 'op');
INSERT INTO group_device (ys_id, device_id, device_name) VALUES ('u1', 1, 'Office PBX'), ('u2', 1, 'PBX two'), ('op', 1, 'Op PBX');
INSERT INTO alarm_settings (ys_id, a101, a102, a104, a105, a106) VALUES
    ('u1', 1, 1, 1, 0, 0),
    ('u2', 1, 0, 0, 1, 1),
    ('op', 0, 1, 1, 1, 1),
    ('mgr', NULL, NULL, 1, 0, 0),
    ('root', NULL, NULL, 0, 1, 1);
