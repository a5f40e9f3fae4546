/*
 * Declares one handler per alarm-log event kind, each taking the same AlarmLogMessage.
 */
package com.ys.myacs.service;

import com.ys.myacs.queue.bean.AlarmLogMessage;

public interface AlarmLogService {
	void processDeviceAlarm(AlarmLogMessage alarmlog);
	void processDeviceAdded(AlarmLogMessage alarmlog);
	void processDeviceDeleted(AlarmLogMessage alarmlog);
	void processDeviceMoved(AlarmLogMessage alarmlog);
	void processTunnelOperated(AlarmLogMessage alarmlog); 
	
}
