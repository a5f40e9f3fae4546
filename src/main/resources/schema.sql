-- The tables and columns that the mappers use. Loading it again keeps the data.
CREATE DATABASE IF NOT EXISTS myacs DEFAULT CHARACTER SET utf8mb4;
USE myacs;

CREATE TABLE IF NOT EXISTS device (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    sn VARCHAR(64) NOT NULL UNIQUE
);

-- a device's direct owners
CREATE TABLE IF NOT EXISTS dev_owner (
    device_id BIGINT NOT NULL,
    ys_id VARCHAR(64) NOT NULL,
    is_owner INT,
    PRIMARY KEY (device_id, ys_id)
);

-- father_chain: the user's ancestors, comma separated, root first and nearest last
CREATE TABLE IF NOT EXISTS user (
    ys_id VARCHAR(64) PRIMARY KEY,
    nick_name VARCHAR(128),
    father_chain VARCHAR(1024),
    enable_notify INT NOT NULL DEFAULT 0,
    notify_email VARCHAR(255),
    language VARCHAR(16)
);

-- the name each user gives a device
CREATE TABLE IF NOT EXISTS group_device (
    ys_id VARCHAR(64) NOT NULL,
    device_id BIGINT NOT NULL,
    device_name VARCHAR(128),
    PRIMARY KEY (ys_id, device_id)
);

-- a user's alarm switches: 1 is on; a104 also switches 105 and 106
CREATE TABLE IF NOT EXISTS alarm_settings (
    ys_id VARCHAR(64) PRIMARY KEY,
    a101 INT, a102 INT, a103 INT,
    a104 INT, a105 INT, a106 INT,
    a1000 INT, a1003 INT,
    a2000 INT, a2001 INT,
    a3000 INT, a3001 INT, a3002 INT,
    a3003 INT, a3004 INT, a3005 INT,
    a3006 INT, a3007 INT, a3008 INT,
    a3009 INT, a3014 INT, a3015 INT,
    a4003 INT, a4004 INT, a4005 INT,
    a4006 INT, a4007 INT, a4008 INT,
    a4013 INT, a4014 INT
);

CREATE TABLE IF NOT EXISTS alarm (
    id BIGINT PRIMARY KEY AUTO_INCREMENT,
    device_id BIGINT NOT NULL,
    msg TEXT,
    ip VARCHAR(64),
    gmt_create BIGINT NOT NULL,
    operator_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS alarm_msg_reader (
    alarm_id BIGINT NOT NULL,
    ys_id VARCHAR(64) NOT NULL,
    operator_name VARCHAR(128),
    alarm_type INT NOT NULL,
    alarm_level INT NOT NULL,
    checked INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS log_msg_reader (
    log_id BIGINT NOT NULL,
    ys_id VARCHAR(64) NOT NULL,
    operator_name VARCHAR(128),
    device_name VARCHAR(128),
    log_type INT NOT NULL
);

-- one row: the SMTP server that sends the notification emails
CREATE TABLE IF NOT EXISTS email_setting (
    smtp_host VARCHAR(255) NOT NULL,
    smtp_port VARCHAR(8) NOT NULL,
    smtp_email VARCHAR(255),
    smtp_psw VARCHAR(255)
);
