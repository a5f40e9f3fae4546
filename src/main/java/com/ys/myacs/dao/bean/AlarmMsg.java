/*
 * Carries one alarm record: device id, message text, ip, creation time and operator id, plus an id
 * that is filled in separately.
 */
package com.ys.myacs.dao.bean;

public class AlarmMsg {

    /**
     * Stays 0 after the five-argument constructor; only setId fills it, e.g. once the row has been
     * inserted.
     */
    private long id;

    private long device_id;

    private String msg;

    private String ip;

    private long gmt_create;

    private String operator_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDeviceId() {
        return device_id;
    }

    public void setDeviceId(long deviceId) {
        this.device_id = deviceId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public long getGmtCreate() {
        return gmt_create;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmt_create = gmtCreate;
    }

    /**
     * Getter and setter spell this property differently (operator_id against operatorId), so bean
     * reflection sees two separate properties, one read-only and one write-only.
     */
    public String getOperator_id() {
        return operator_id;
    }

    public void setOperatorId(String operatorId) {
        this.operator_id = operatorId;
    }

    @Override
    public String toString() {
        return "AlarmMsg [id=" + id + ", device_id=" + device_id + ", msg=" + msg + ", ip=" + ip + ", gmt_create=" + gmt_create + ", operator_id=" + operator_id + "]";
    }

    public AlarmMsg() {
    }

    public AlarmMsg(long device_id, String msg, String ip, long gmt_create, String operator_id) {
        this.device_id = device_id;
        this.msg = msg;
        this.ip = ip;
        this.gmt_create = gmt_create;
        this.operator_id = operator_id;
    }
}
