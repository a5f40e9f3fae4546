/*
 * Defines numeric log type codes for two device categories and a lookup from each type to its
 * category. The static block fills typeLevelMap once when the class loads, and main prints it.
 * MYDEVICE_ADDED and MYDEVICE_DELETED share their values, 202 and 203, with MsgType.DEVICE_ADDED
 * and DEVICE_DELETED.
 */
package com.ys.myacs.common;

import java.util.HashMap;
import java.util.Map;

public class Log {
	/**
	 * log type define
	 */
	//MyDevice
	public static final int MYDEVICE_ADDED = 202;
	public static final int MYDEVICE_DELETED = 203;
	public static final int MYDEVICE_MOVED_OUT = 204;
	public static final int MYDEVICE_MOVED_IN = 205;
	
	//User Device
	public static final int USERDEVICE_ADDED = 402;
	public static final int USERDEVICE_DELETED = 403;
	public static final int USERDEVICE_MOVED_OUT = 404;
	
	/**
	 *  log category define
	 */
	public static final int MYDEVICE = 1;
	public static final int USERDEVICE = 2;
	/**
	 * Despite its name, this maps a log type to its category, 1 or 2; for example get(404) gives
	 * 2. get returns null for any code not put below.
	 */
	public static final Map<Integer, Integer> typeLevelMap = new HashMap<Integer, Integer>();
	static{
		typeLevelMap.put(MYDEVICE_ADDED, MYDEVICE);
		typeLevelMap.put(MYDEVICE_DELETED, MYDEVICE);
		typeLevelMap.put(USERDEVICE_ADDED, USERDEVICE);
		typeLevelMap.put(USERDEVICE_DELETED, USERDEVICE);
		typeLevelMap.put(USERDEVICE_MOVED_OUT, USERDEVICE);
		typeLevelMap.put(MYDEVICE_MOVED_IN, MYDEVICE);
		typeLevelMap.put(MYDEVICE_MOVED_OUT, MYDEVICE);
	}
	
	public static void main(String[] args) {
		System.out.println(typeLevelMap.toString());
	}
}
