/*
 * Defines the numeric alarm type codes, two severity levels and a lookup from type to level. Codes
 * are grouped by range: 100s for network, 1000s for authentication, 2000s for business, 3000s for
 * system and 4000s for other events. The static block runs once when the class loads and puts all
 * thirty type codes into typeLevelMap. EmailTemplate_en switches on these same constants to pick a
 * message template, so a code's value ties the level here to the text there.
 */
package com.ys.myacs.common;

import java.util.HashMap;
import java.util.Map;

public class Alarm {
	/**
	 * alarm type define
	 */
	//network
	public static final int DEVICE_LOST_CONNET = 101;
	public static final int DEVICE_DELETED = 102;
	public static final int DEVICE_MOVED = 103;
	/**
	 * SYSTEM_USER_LOCKED (104) sits in the network range between DEVICE_MOVED and DEVICE_MOVED_IN,
	 * so codes are not listed in numeric order.
	 */
	public static final int SYSTEM_USER_LOCKED = 104;
	public static final int DEVICE_MOVED_IN = 105;
	public static final int DEVICE_MOVED_OUT = 106;
	//authentication
	public static final int MODIFY_ADMINISTRATOR_PASSWORD = 1000;
	public static final int DEVICE_USER_LOCKOUT = 1003;
	//business
	public static final int VOIP_PEER_TRUNK_REGISTRATION_FAILED = 2000;
	public static final int VOIP_REGISTER_TRUNK_REGISTRATION_FAILED = 2001;
	//system
	public static final int CPU_OVERLOAD = 3000;
	public static final int MEMORY_OVERLOAD = 3001;
	public static final int CONCURRENT_CALLS_OVERLOAD = 3002;
	public static final int DISK_FAILURE = 3003;
	public static final int STORAGE_SPACE_FULL = 3004;
	public static final int NETWORK_FAILURE = 3005;
	public static final int NETWORK_ATTACKED = 3006;
	public static final int SYSTEM_REBOOT = 3007;
	public static final int SYSTEM_UPGRADE = 3008;
	public static final int SYSTEM_RESTORE = 3009;
	public static final int FAILOVER_ACTION = 3014;
	public static final int ABNORMAL_D30_MODULE = 3015;
	//other
	public static final int CELL_UP = 4003;
	public static final int CELL_DOWN = 4004;
	public static final int WAN_UP = 4005;
	public static final int WAN_DOWN = 4006;
	public static final int VPN_UP = 4007;
	public static final int VPN_DOWN = 4008;
	public static final int SMS_RECV = 4013;
	public static final int SMS_SEND = 4014;
	
	
	/**
	 * alarm level define
	 */
	public static final int EMERGENCY = 1;
	/**
	 * Only two levels exist: a lower number, EMERGENCY = 1, is the more severe one.
	 */
	public static final int NORMAL = 2;
	
	/**
	 * Maps each alarm type code to EMERGENCY or NORMAL, for example get(3005) gives 1 and
	 * get(4005) gives 2. get returns null for a code that was never put. The map is public and
	 * mutable, and it is filled only by the static block below.
	 */
	public static final Map<Integer, Integer> typeLevelMap = new HashMap<Integer, Integer>();
	static{
		typeLevelMap.put(DEVICE_LOST_CONNET, EMERGENCY);
		typeLevelMap.put(DEVICE_DELETED, EMERGENCY);
		typeLevelMap.put(DEVICE_MOVED, NORMAL);
		typeLevelMap.put(DEVICE_MOVED_IN, NORMAL);
		typeLevelMap.put(DEVICE_MOVED_OUT, NORMAL);
		typeLevelMap.put(SYSTEM_USER_LOCKED, NORMAL);
		typeLevelMap.put(MODIFY_ADMINISTRATOR_PASSWORD, NORMAL);
		typeLevelMap.put(DEVICE_USER_LOCKOUT, NORMAL);
		typeLevelMap.put(VOIP_PEER_TRUNK_REGISTRATION_FAILED, EMERGENCY);
		typeLevelMap.put(VOIP_REGISTER_TRUNK_REGISTRATION_FAILED, EMERGENCY);
		typeLevelMap.put(MEMORY_OVERLOAD, EMERGENCY);
		typeLevelMap.put(CPU_OVERLOAD, EMERGENCY);
		typeLevelMap.put(CONCURRENT_CALLS_OVERLOAD, NORMAL);
		typeLevelMap.put(DISK_FAILURE, EMERGENCY);
		typeLevelMap.put(STORAGE_SPACE_FULL, EMERGENCY);
		typeLevelMap.put(NETWORK_ATTACKED, EMERGENCY);
		typeLevelMap.put(NETWORK_FAILURE, EMERGENCY);
		typeLevelMap.put(SYSTEM_REBOOT, NORMAL);
		typeLevelMap.put(SYSTEM_UPGRADE, NORMAL);
		typeLevelMap.put(SYSTEM_RESTORE, NORMAL);
		typeLevelMap.put(FAILOVER_ACTION, EMERGENCY);
		typeLevelMap.put(ABNORMAL_D30_MODULE, EMERGENCY);
		typeLevelMap.put(CELL_UP, NORMAL);
		typeLevelMap.put(CELL_DOWN, EMERGENCY);
		typeLevelMap.put(WAN_UP, NORMAL);
		typeLevelMap.put(WAN_DOWN, EMERGENCY);
		typeLevelMap.put(VPN_UP, NORMAL);
		typeLevelMap.put(VPN_DOWN, EMERGENCY);
		typeLevelMap.put(SMS_RECV, NORMAL);
		// SMS_SEND is mapped to EMERGENCY while SMS_RECV is NORMAL, so the two SMS codes differ in
		// level.
		typeLevelMap.put(SMS_SEND, EMERGENCY);
	}
	
	/**
	 * Prints the map for a quick look. HashMap iteration order decides the output order, not the
	 * order of the put calls above.
	 */
	public static void main(String[] args) {
		System.out.println(typeLevelMap.toString());
	}
}
