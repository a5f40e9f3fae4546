/*
 * Message bean holding the fields for one alarm email: the recipient's ysId, the alarm type, the
 * detail text, operator and device names, operator IP and a time. It is built either all at once
 * through the seven-argument constructor or field by field through the setters, and a list of
 * these is what EmailService.pushMsg2EmailQueue takes.
 */
package com.ys.myacs.queue.bean;

public class EmailMessage {
	private String ysId;
	private int alarmType;
	private String msgDetail;
	private String operatorName;
	private String deviceName;
	private String operatorIp;
	private long time;
	public String getYsId() {
		return ysId;
	}
	public void setYsId(String ysId) {
		this.ysId = ysId;
	}
	public int getAlarmType() {
		return alarmType;
	}
	public void setAlarmType(int alarmType) {
		this.alarmType = alarmType;
	}
	public String getMsgDetail() {
		return msgDetail;
	}
	public void setMsgDetail(String msgDetail) {
		this.msgDetail = msgDetail;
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
	public String getOperatorIp() {
		return operatorIp;
	}
	public void setOperatorIp(String operatorIp) {
		this.operatorIp = operatorIp;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	@Override
	public String toString() {
		return "EmailMessage [ysId=" + ysId + ", alarmType=" + alarmType
				+ ", msgDetail=" + msgDetail + ", operatorName=" + operatorName
				+ ", deviceName=" + deviceName + ", operatorIp=" + operatorIp
				+ ", time=" + time + "]";
	}
	
	/**
	 * Leaves the object fields null and alarmType and time zero until the setters fill them.
	 */
	public EmailMessage(){}
	
	/**
	 * Arguments are assigned in the order they are declared, so callers must pass them in exactly
	 * this sequence.
	 */
	public EmailMessage(String ysId, int alarmType, String msgDetail,
			String operatorName, String deviceName, String operatorIp, long time) {
		super();
		this.ysId = ysId;
		this.alarmType = alarmType;
		this.msgDetail = msgDetail;
		this.operatorName = operatorName;
		this.deviceName = deviceName;
		this.operatorIp = operatorIp;
		this.time = time;
	}
	
	

}
