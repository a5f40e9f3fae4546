/*
 * Holds one row linking an alarm id to a ys_id, with operator name, alarm type and level, a
 * checked value and a creation time. Instances are built with one of the two argument constructors
 * and saved as a list through AlarmDao.batchInsertAlarmMsgReader.
 */
package com.ys.myacs.dao.bean;

public class AlarmMsgReader {

    private long alarm_id;

    private String ys_id;

    private String operator_name;

    private int alarm_type;

    private int alarm_level;

    /**
     * Left at 0 by the five-argument constructor, as is gmt_create; only the seven-argument
     * constructor sets both.
     */
    private int checked;

    private long gmt_create;

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public AlarmMsgReader() {
    }

    /**
     * Getters use snake_case names while setters use camelCase, e.g. getAlarm_id and setAlarmId,
     * so reflection sees alarm_id and alarmId as different properties; only checked has a matching
     * pair.
     */
    public long getAlarm_id() {
        return alarm_id;
    }

    public void setAlarmId(long alarmId) {
        this.alarm_id = alarmId;
    }

    public String getYs_id() {
        return ys_id;
    }

    public void setYsId(String ysId) {
        this.ys_id = ysId;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperatorName(String operatorName) {
        this.operator_name = operatorName;
    }

    public long getGmt_create() {
        return gmt_create;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmt_create = gmtCreate;
    }

    public int getAlarm_type() {
        return alarm_type;
    }

    public void setAlarmType(int alarmType) {
        this.alarm_type = alarmType;
    }

    public int getAlarm_level() {
        return alarm_level;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarm_level = alarmLevel;
    }

    public AlarmMsgReader(long alarm_id, String ys_id, String operator_name, int alarm_type, int alarm_level, int checked, long gmt_create) {
        this.alarm_id = alarm_id;
        this.ys_id = ys_id;
        this.operator_name = operator_name;
        this.alarm_type = alarm_type;
        this.alarm_level = alarm_level;
        this.checked = checked;
        this.gmt_create = gmt_create;
    }

    /**
     * Example: new AlarmMsgReader(7, "u1", "op", 5, 2) leaves checked and gmt_create at 0.
     */
    public AlarmMsgReader(long alarmId, String ysId, String operatorName, int alarmType, int alarmLevel) {
        this.alarm_id = alarmId;
        this.ys_id = ysId;
        this.operator_name = operatorName;
        this.alarm_type = alarmType;
        this.alarm_level = alarmLevel;
    }

    @Override
    public String toString() {
        return "AlarmMsgReader [alarm_id=" + alarm_id + ", ys_id=" + ys_id + ", operator_name=" + operator_name + ", alarm_type=" + alarm_type + ", alarm_level=" + alarm_level
                + ", checked=" + checked + ", gmt_create=" + gmt_create + "]";
    }
}
