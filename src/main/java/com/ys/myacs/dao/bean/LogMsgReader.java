/*
 * Holds one row linking a log entry to a ys_id, saved in batches through
 * LogDao.batchInsertLogMsgReader. Its two argument constructors fill different subsets of the
 * fields.
 */
package com.ys.myacs.dao.bean;

public class LogMsgReader {

    /**
     * Fields have package access, so classes in com.ys.myacs.dao.bean can read and write them
     * without the accessors.
     */
    long logId;

    String ysId;

    String operatorId;

    String operatorName;

    String deviceName;

    int logType;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getYsId() {
        return ysId;
    }

    public void setYsId(String ysId) {
        this.ysId = ysId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * Sets only logId, ysId and operatorId; operatorName and deviceName stay null and logType
     * stays 0.
     */
    public LogMsgReader(long logId, String ysId, String operatorId) {
        this.logId = logId;
        this.ysId = ysId;
        this.operatorId = operatorId;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Fills the name fields and logType but not operatorId, e.g. new LogMsgReader(9, "u1", "op",
     * "dev", 2) leaves operatorId null.
     */
    public LogMsgReader(long logId, String ysId, String operatorName, String deviceName, int logType) {
        this.logId = logId;
        this.ysId = ysId;
        this.operatorName = operatorName;
        this.deviceName = deviceName;
        this.logType = logType;
    }

    public LogMsgReader() {
    }

    @Override
    public String toString() {
        return "LogMsgReader [logId=" + logId + ", ysId=" + ysId + ", operatorId=" + operatorId + ", operatorName=" + operatorName + ", deviceName=" + deviceName + ", logType=" + logType + "]";
    }

}
