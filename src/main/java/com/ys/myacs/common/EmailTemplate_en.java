/*
 * Turns one alarm EmailMessage into a single line of HTML-escaped text, and holds the HTML page
 * wrapper and subject for alarm mails. generateEmailContent parses the message's JSON detail into
 * a map and picks the template for the Alarm type code. It fills the ${...} placeholders from that
 * map and from the message's own device name, operator name and operator IP. It then escapes the
 * result and appends a line break. Each template constant is named after the Alarm code it serves.
 */
package com.ys.myacs.common;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.queue.bean.EmailMessage;

import java.util.HashMap;
import java.util.Map;

public class EmailTemplate_en {
	
	/**
	 * Placeholders are plain text filled with String.replace, which matches literally without
	 * regex and replaces every occurrence.
	 */
	private static final String ALARM_101 = "Device disconnected. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_102 = "Device deleted. Device Name: ${devicename}, Serial Number: ${sn}. Operated by: ${operator} from ${ipaddr}.";
	private static final String ALARM_103 = "Device moved. Device Name: ${devicename}, Serial Number: ${sn}.";
	/**
	 * The two literals join into one compile-time constant. Its only placeholder is filled from
	 * the message's operator IP, not from the JSON detail.
	 */
	private static final String ALARM_104 = "System user locked out for 10 minutes. IP address: "+"${ipaddr}.";
	private static final String ALARM_105 = "New device added. Device Name: ${devicename}, Serial Number: ${sn}. Operated by: ${operator} from ${ipaddr}.";

	private static final String ALARM_106 = "Device removed. Device Name: ${devicename}, Serial Number: ${sn}. Operated by: ${operator} from ${ipaddr}.";
	
	/**
	 * Here "Operated by" shows only an address, and ${ipaddr} comes from the JSON detail rather
	 * than from the operator IP field used by codes 102, 105 and 106.
	 */
	private static final String ALARM_1000 = "The password of Administrator account has been modified. Device Name: ${devicename}, Serial Number: ${sn}. Operated by : ${ipaddr}";
	private static final String ALARM_1003 = "Device user locked out for 10 minutes. Username: ${username}, IP Address: ${ipaddr}, Device Name: ${devicename}, Serial Number: ${sn}.";
	
	/**
	 * ${provider} appears twice; one replace call fills both occurrences.
	 */
	private static final String ALARM_2000 = "VoIP (P2P) Trunk Registration to ${provider} failed. Device Name: ${devicename}, Serial Number: ${sn}, Provider: ${provider}, Hostname: ${hostname}.";
	/**
	 * ${protocol} appears at the start and near the end; the first replace on it fills both.
	 */
	private static final String ALARM_2001 = "${protocol} Trunk Registration failed. Device Name: ${devicename}, Serial Number: ${sn}, Hostname: ${hostname}, Protocol: ${protocol}, Username: ${username}";
	
	private static final String ALARM_3000 = "CPU Overload. Current Usage: ${curusage}%. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3001 = "Memory Overload. Current Usage: ${curusage}%. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3002 = "Concurrent Calls Overload. The Max Concurrent Call: ${concurrentcall}, real-time concurrent call: ${realtimecall}. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3003 = "Hard Disk ${harddisk} breaks down. Device Name: ${devicename}, Serial Number: ${sn}.";
	/**
	 * ${device} and ${devicename} do not clash. The text "${devicename}" never contains
	 * "${device}" with its closing brace, so the replace order in the STORAGE_SPACE_FULL case does
	 * not matter.
	 */
	private static final String ALARM_3004 = "The storage space of ${device} is running out. Total size: ${tsize}GB, Capacity Available: ${asize}GB. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3005 = "Network failure due to ${cause}. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3006 = "New attack from ${ipaddr} detected. The IP address has been blocked. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3007 = "The device has been rebooted by ${username}, because of ${cause}. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3008 = "The device has been upgraded from ${oldversion} to ${newversion}. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3009 = "The device has been restored by ${username}. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3014 = "A\u00a0failover\u00a0has\u00a0occurred. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_3015 = "Abnormal D30 module detected. Device Name: ${devicename}, Serial Number: ${sn}.";
	
	private static final String ALARM_4003 = "cellular up. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_4004 = "cellular down. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_4005 = "wan up. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_4006 = "wan down. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_4007 = "vpn up. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_4008 = "vpn down. Device Name: ${devicename}, Serial Number: ${sn}.";
	/**
	 * ${sender} and ${text} receive the SMS values as given. The escape step at the end turns any
	 * <, >, &, or quote in them into entities, so they display as text in the HTML mail.
	 */
	private static final String ALARM_4013 = "receive SMS from ${sender}:${text}. Device Name: ${devicename}, Serial Number: ${sn}.";
	private static final String ALARM_4014 = "send SMS failed. receiver:${receiver}:${text}. Device Name: ${devicename}, Serial Number: ${sn}.";
	
	/**
	 * Full HTML body with a greeting, a ${content} slot for the alarm lines and a sign-off. It is
	 * public and unescaped because it is markup, not data.
	 */
	public static final String ALARM_EMAIL_TEMP = "<body style=\"font-family:Arial;color:#444\"><table cellspacing=\"0\" padding=\"0\" style=\"font-family:Arial;font-size:14px;background-color:#fff;margin:0 auto;width:850px\"><tr>"
				+ "<tr><td style=\"font-family:Arial;padding:36px 20px 6px 20px;\"><b>" 
				+ "Hi," 
				+ "</b></td></tr>" 
				
				+ "<tr><td style=\"font-family:Arial;padding:6px 20px\">" 
				+ "Please find the alarm(s) generated by Device Management below." 
				+ "</td></tr>" 

				+ "<tr><td style=\"font-family:Arial;padding:32px 20px 6px 20px\">"
				+ "Alarm Definition:" 
				+ "</td></tr>"

               + "<tr><td style=\"font-family:Arial;padding:6px 20px 32px 20px\">${content}</td></tr>"
				+ "<tr><td style=\"font-family:Arial;padding:6px 20px;\">"		
				+ "Yours Sincerely," 
				+ "</td></tr>" 
				+ "<tr><td style=\"font-family:Arial;padding:6px 20px 26px 20px;\">" 
				+ "Device Management Team" 
				+ "</td></tr>"
				+ "<tr><td style=\"font-family:Arial;padding:32px 20px;\"></td></tr>" 
				+ "</tr></table></body>";

	/**
	 * Builds one alarm line as escaped HTML ending in <br/>. Every placeholder is filled with
	 * String.replace, which throws NullPointerException when the value is null. So every key a
	 * template uses must be present in msgDetail as a string, and device name, operator name and
	 * IP must be set where used. A non-string JSON value, such as a number, throws
	 * ClassCastException. A type with no case leaves the content null, and the result is then
	 * the text "null<br/>".
	 */
	public static String generateEmailContent(EmailMessage e){
		// Stays null unless one of the cases below matches the alarm type.
		String emailContent = null;
		
		// The map is read only by the case chosen below, so JSON keys that the chosen template
		// does not use may be absent. Keys that it does use must be present.
		Map<String, String> msgDetail = JSON.parseObject(e.getMsgDetail(), HashMap.class);
		// This mutates the caller's EmailMessage, so after this call its operator name reads
		// "System Administrator". The null check comes first because a missing operator name is
		// allowed for types that never use it.
		if(e.getOperatorName()!=null&&e.getOperatorName().equals("#admin")){
			e.setOperatorName("System Administrator");
		}
		// Case labels are the Alarm constants. Adding a new alarm type needs both a template
		// constant and a case here, or it falls to default.
		switch (e.getAlarmType()) {
		case Alarm.DEVICE_LOST_CONNET:
			// The serial number comes from the JSON detail, while the device name comes from the
			// message itself. Example: sn "A1" and device name "gw" give "Device disconnected.
			// Device Name: gw, Serial Number: A1.", which then gets "<br/>" appended at the
			// return.
			emailContent = ALARM_101.replace("${sn}", msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.DEVICE_DELETED:
			emailContent = ALARM_102.replace("${sn}", msgDetail.get("sn")).replace("${devicename}",e.getDeviceName()).replace("${operator}",e.getOperatorName()).replace("${ipaddr}",e.getOperatorIp());
			break;
		case Alarm.DEVICE_MOVED:
			emailContent = ALARM_103.replace("${sn}", msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.SYSTEM_USER_LOCKED:
			// SYSTEM_USER_LOCKED uses neither sn nor the device name, so those fields may be
			// missing for this type.
			emailContent =ALARM_104.replace("${ipaddr}",e.getOperatorIp());
			break;
		case Alarm.DEVICE_MOVED_IN:
			emailContent = ALARM_105.replace("${sn}", msgDetail.get("sn")).replace("${devicename}",e.getDeviceName()).replace("${operator}",e.getOperatorName()).replace("${ipaddr}",e.getOperatorIp());
			break;
		case Alarm.DEVICE_MOVED_OUT:
			emailContent = ALARM_106.replace("${sn}", msgDetail.get("sn")).replace("${devicename}",e.getDeviceName()).replace("${operator}",e.getOperatorName()).replace("${ipaddr}",e.getOperatorIp());
			break;
		case Alarm.MODIFY_ADMINISTRATOR_PASSWORD:
			emailContent = ALARM_1000.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName()).replace("${ipaddr}",msgDetail.get("ipaddr"));
			break;
		case Alarm.DEVICE_USER_LOCKOUT:
			emailContent = ALARM_1003.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName()).replace("${username}",msgDetail.get("username")).replace("${ipaddr}",msgDetail.get("ipaddr"));
			break;
		case Alarm.VOIP_PEER_TRUNK_REGISTRATION_FAILED:
			emailContent = ALARM_2000.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName()).replace("${provider}",msgDetail.get("provider")).replace("${provider}",msgDetail.get("provider")).replace("${hostname}",msgDetail.get("hostname"));
			break;
		case Alarm.VOIP_REGISTER_TRUNK_REGISTRATION_FAILED:
			emailContent = ALARM_2001.replace("${protocol}", msgDetail.get("protocol")).replace("${sn}", msgDetail.get("sn")).replace("${devicename}", e.getDeviceName()).replace("${hostname}",msgDetail.get("hostname")).replace("${protocol}",msgDetail.get("protocol")).replace("${username}",msgDetail.get("username"));
			break;
		case Alarm.CPU_OVERLOAD:
			// curusage must be a JSON string such as "95"; the template supplies the percent sign,
			// giving "Current Usage: 95%.".
			emailContent = ALARM_3000.replace("${curusage}",msgDetail.get("curusage")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.MEMORY_OVERLOAD:
			emailContent = ALARM_3001.replace("${curusage}",msgDetail.get("curusage")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.CONCURRENT_CALLS_OVERLOAD:
			emailContent = ALARM_3002.replace("${concurrentcall}",msgDetail.get("concurrentcall")).replace("${realtimecall}",msgDetail.get("realtimecall")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.DISK_FAILURE:
			emailContent = ALARM_3003.replace("${harddisk}",msgDetail.get("harddisk")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.STORAGE_SPACE_FULL:
			// tsize and asize are inserted as given before the literal "GB", so "500" becomes
			// "Total size: 500GB".
			emailContent = ALARM_3004.replace("${device}",msgDetail.get("device")).replace("${tsize}",msgDetail.get("tsize")).replace("${asize}",msgDetail.get("asize")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.NETWORK_FAILURE:
			emailContent = ALARM_3005.replace("${cause}",msgDetail.get("cause")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.NETWORK_ATTACKED:
			emailContent = ALARM_3006.replace("${ipaddr}",msgDetail.get("ipaddr")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.SYSTEM_REBOOT:
			emailContent = ALARM_3007.replace("${username}",msgDetail.get("username")).replace("${cause}",msgDetail.get("cause")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.SYSTEM_UPGRADE:
			emailContent = ALARM_3008.replace("${oldversion}",msgDetail.get("oldversion")).replace("${newversion}",msgDetail.get("newversion")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.SYSTEM_RESTORE:
			emailContent = ALARM_3009.replace("${username}",msgDetail.get("username")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.FAILOVER_ACTION:
			emailContent = ALARM_3014.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;	
		case Alarm.ABNORMAL_D30_MODULE:
			emailContent = ALARM_3015.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.CELL_UP:
			emailContent = ALARM_4003.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.CELL_DOWN:
			emailContent = ALARM_4004.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;	
		case Alarm.WAN_UP:
			emailContent = ALARM_4005.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.WAN_DOWN:
			emailContent = ALARM_4006.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;
		case Alarm.VPN_UP:
			emailContent = ALARM_4007.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;	
		case Alarm.VPN_DOWN:
			emailContent = ALARM_4008.replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;	
		case Alarm.SMS_RECV:
			emailContent = ALARM_4013.replace("${sender}",msgDetail.get("sender")).replace("${text}",msgDetail.get("text")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;	
		case Alarm.SMS_SEND:
			emailContent = ALARM_4014.replace("${receiver}",msgDetail.get("receiver")).replace("${text}",msgDetail.get("text")).replace("${sn}",msgDetail.get("sn")).replace("${devicename}",e.getDeviceName());
			break;	
		default:
			break;
		}
		// Escaping runs after all values are filled, so JSON values and names cannot add markup.
		// The "<br/>" is appended after escaping so it stays a real HTML line break.
		return escapeHtml(emailContent)+"<br/>";
	}

	/**
	 * Replaces the five HTML-special characters with entities and passes null through. The builder
	 * starts at the input length and grows when entities make the text longer, for example "a<b"
	 * becomes "a&lt;b", going from 3 to 6 characters.
	 */
	static String escapeHtml(String s){
		if(s==null){
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for(int i=0;i<s.length();i++){
			char c = s.charAt(i);
			// Only the five listed characters change. All other characters, including non-ASCII
			// ones, are appended as they are.
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c); break;
			}
		}
		return sb.toString();
	}
	/**
	 * Fixed subject line used with ALARM_EMAIL_TEMP for alarm mails.
	 */
	public static final String ALARM_SUBJECT = "Alarm from Device Management";
	
	/**
	 * Passing a null replacement to String.replace throws NullPointerException, so the println
	 * line is never reached.
	 */
	public static void main(String[] args) {
		String emailContent = EmailTemplate_en.ALARM_2000.replace("${sn}",(String)null);
		System.out.println(emailContent);
	}

}
