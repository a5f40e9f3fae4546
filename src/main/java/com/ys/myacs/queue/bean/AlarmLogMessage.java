/*
 * Message bean describing one alarm or log event for a device, carrying ids, message type, serial
 * number, operator data, time and a JSON text detail. Besides plain accessors, addMap2MsgDetail
 * rewrites msgDetail by merging extra key/value pairs into its JSON object.
 */
package com.ys.myacs.queue.bean;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class AlarmLogMessage {
	private long alarmId;
	private long logId;
	private long deviceId;
	private int msgType;
	private String sn;
	private String operatorId;
	private int alarmTypeId;
	private String msgDetail;
	private long time;
	private String operatorIp;
	
	public long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(long devideId) {
		this.deviceId = devideId;
	}
	public long getLogId() {
		return logId;
	}
	public void setLogId(long logId) {
		this.logId = logId;
	}
	public int getMsgType() {
		return msgType;
	}
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
	public String getSn() {
		return sn;
	}
	public void setSn(String sn) {
		this.sn = sn;
	}
	public String getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	public int getAlarmTypeId() {
		return alarmTypeId;
	}
	public void setAlarmTypeId(int alarmTypeId) {
		this.alarmTypeId = alarmTypeId;
	}
	public String getMsgDetail() {
		return msgDetail;
	}
	public void setMsgDetail(String msgDetail) {
		this.msgDetail = msgDetail;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public String getOperatorIp() {
		return operatorIp;
	}
	public void setOperatorIp(String operatorIp) {
		this.operatorIp = operatorIp;
	}
	public long getAlarmId() {
		return alarmId;
	}
	public void setAlarmId(long alarmId) {
		this.alarmId = alarmId;
	}
	
	@Override
	public String toString() {
		return "AlarmLogMessage [alarmId=" + alarmId + ", logId=" + logId
				+ ", deviceId=" + deviceId + ", msgType=" + msgType + ", sn="
				+ sn + ", operatorId=" + operatorId + ", alarmTypeId="
				+ alarmTypeId + ", msgDetail=" + msgDetail + ", time=" + time
				+ ", operatorIp=" + operatorIp + "]";
	}
	
	/**
	 * Parses the current msgDetail into a map, copies in every entry of the argument and writes
	 * the result back as JSON text. Keys already present are overwritten: {"a":"1"} merged with
	 * {"a":"2","b":"3"} yields a and b set to "2" and "3". msgDetail must hold JSON object text
	 * before this is called.
	 */
	public void addMap2MsgDetail(Map<String, String> map){
		// The raw HashMap target means the String value type is not checked at runtime, so
		// non-string JSON values keep their parsed types and are serialized back as they were.
		Map<String, String> msgDetailJson = JSON.parseObject(this.msgDetail, HashMap.class);
		msgDetailJson.putAll(map);
		this.msgDetail = JSON.toJSONString(msgDetailJson);
	}
	
	/**
	 * Serializes a two-entry map with fastjson and prints it to stdout; it reads and changes no
	 * instance state.
	 */
	public static void main(String[] args){
		Map<String, String> msgDetailJson = new HashMap<String, String>();
		msgDetailJson.put("l", "a");
		msgDetailJson.put("w", "b");
		String lw = JSON.toJSONString(msgDetailJson);
		System.out.println(lw);
	}
	
	

}
