/*
 * Numeric message type codes, with 0 for a device alarm; 202 and 203 equal the Log.MYDEVICE_ADDED
 * and MYDEVICE_DELETED values.
 */
package com.ys.myacs.common;

public class MsgType {
	/**
	 * message type define
	 */
	public static final int DEVICE_ALARM = 0;
	public static final int DEVICE_ADDED = 202;
	public static final int DEVICE_DELETED = 203;
	public static final int DEVICE_MOVED = 401;
	public static final int TUNNEL_BUILED = 208;
	public static final int TUNNEL_DELAYED = 209;
	public static final int TUNNEL_FORCE_OUT = 210;
}
