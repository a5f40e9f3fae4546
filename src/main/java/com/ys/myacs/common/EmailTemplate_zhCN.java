/*
 * Builds the Chinese-language body text for an alarm email from an EmailMessage.
 * generateEmailContent parses the message's JSON detail into a string map and picks one template
 * by alarm type. It fills that template's ${...} placeholders from the map and from the message's
 * own device and operator fields. The result goes through EmailTemplate_en.escapeHtml, and a line
 * break is added. ALARM_EMAIL_TEMP and ALARM_SUBJECT are fixed Chinese page and subject strings
 * kept beside the templates. The class holds only constants, but the method can rewrite the
 * operator name on the message it is given.
 */
package com.ys.myacs.common;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.queue.bean.EmailMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so callers use the class directly and never need an instance; the only
 * mutable data it touches is the EmailMessage passed in.
 */
public class EmailTemplate_zhCN {

    // 101
    private static final String ALARM_101 = "设备失去连接， 设备名称：${devicename}，SN码： ${sn}。";
    // 102
    private static final String ALARM_102 = "设备已被删除，设备名称：${devicename}，SN码： ${sn}，操作来自于：${operator}，IP地址： ${ipaddr}。";
    // 103
    private static final String ALARM_103 = "设备已被移动，设备名称：${devicename}，SN码： ${sn}。";
    // 104
    private static final String ALARM_104 = "系统用户被锁定，10分钟后可继续操作，操作来自于IP地址：${ipaddr}。";
    // 105
    private static final String ALARM_105 = "新增移入设备，设备名称：${devicename}，SN码： ${sn}，操作来自于： ${operator}，IP地址： ${ipaddr}。";
    // 106
    private static final String ALARM_106 = "设备已被移除，设备名称：${devicename}，SN码： ${sn}，操作来自于：${operator}，IP地址： ${ipaddr}。";
    // 1000
    private static final String ALARM_1000 = "该设备超级管理员密码已被修改， 设备名称：${devicename}，SN码： ${sn}，操作来自于：: ${ipaddr}。";
    // 1003
    private static final String ALARM_1003 = "设备用户被锁定，10分钟后可继续操作，用户名： ${username}，IP地址： ${ipaddr}，设备名称：${devicename}，SN码： ${sn}。";
    // 2000
    private static final String ALARM_2000 = "设备无法和服务供应商${provider}进行点对点注册， 设备名称：${devicename}，SN码： ${sn},供应商：${provider}，主机名: ${hostname}。";
    // 2001
    private static final String ALARM_2001 = "设备${protocol} 中继注册失败，设备名称：${devicename}，SN码： ${sn}，主机名： ${hostname}，协议： ${protocol}，用户名: ${username}。";
    // 3000
    private static final String ALARM_3000 = "设备CPU使用率过高，当前使用率为：${curusage}%。 设备名称：${devicename}，SN码： ${sn}。";
    // 3001
    private static final String ALARM_3001 = "设备内存使用率过高，当前使用率为：${curusage}%。 设备名称：${devicename}，SN码： ${sn}。";
    // 3002
    private static final String ALARM_3002 = "设备通话并发数过高，允许的最大并发数：${concurrentcall}，实时并发数：${realtimecall}，设备名称：${devicename}，SN码： ${sn}。";
    // 3003
    private static final String ALARM_3003 = "设备硬盘${harddisk}发生故障，设备名称：${devicename}，SN码： ${sn}。";
    // 3004
    private static final String ALARM_3004 = "存储设备：${device}可用的存储空间不足，总容量：${tsize}GB，可用容量： ${asize}GB，设备名称：${devicename}，SN码： ${sn}。";
    // 3005
    private static final String ALARM_3005 = "${cause}造成网络异常，设备名称：${devicename}，SN码： ${sn}。";
    // 3006
    private static final String ALARM_3006 = "设备检测到新的网络攻击，攻击来自于IP地址：${ipaddr}，该地址已经被拉入黑名单，设备名称：${devicename}，SN码： ${sn}。";
    // 3007
    private static final String ALARM_3007 = "设备系统被${username}重启，原因：${cause}，设备名称：${devicename}，SN码： ${sn}。";
    // 3008
    private static final String ALARM_3008 = "设备系统从 ${oldversion}版本升级到${newversion}版本，设备名称：${devicename}，SN码： ${sn}。";
    // 3009
    private static final String ALARM_3009 = "设备系统被${username}还原，设备名称：${devicename}，SN码： ${sn}。";
    // 3014
    private static final String ALARM_3014 = "设备双机热备已经完成故障切换，设备名称：${devicename}，SN码： ${sn}。";
    // 3015
    private static final String ALARM_3015 = "设备检测到D30模块异常，设备名称：${devicename}，SN码： ${sn}。";
    // 4003
    private static final String ALARM_4003 = "蜂窝开启，设备名称：${devicename}，SN码： ${sn}。";
    // 4004
    private static final String ALARM_4004 = "蜂窝关闭，设备名称：${devicename}，SN码： ${sn}。";
    // 4005
    private static final String ALARM_4005 = "wan开启，设备名称：${devicename}，SN码： ${sn}。";
    // 4006
    private static final String ALARM_4006 = "wan关闭，设备名称：${devicename}，SN码： ${sn}。";
    // 4007
    private static final String ALARM_4007 = "vpn开启，设备名称：${devicename}，SN码： ${sn}。";
    // 4008
    private static final String ALARM_4008 = "vpn关闭，设备名称：${devicename}，SN码： ${sn}。";
    // 4013
    private static final String ALARM_4013 = "收到${sender}的短信:${text}，设备名称：${devicename}，SN码： ${sn}。";
    // 4014
    private static final String ALARM_4014 = "发送短信到${receiver}失败.内容:${text}，设备名称：${devicename}，SN码： ${sn}。";

    /**
     * Returns the escaped body for one alarm with "<br/>" appended; the detail JSON must hold
     * every key the chosen case reads, since String.replace throws NullPointerException when the
     * replacement value is null.
     */
    public static String generateEmailContent(EmailMessage e){
        String emailContent = null;
        // The map is typed as String values only by an unchecked generic cast, so a JSON number
        // such as 85 instead of "85" comes back as a non-String and fails with ClassCastException
        // when passed to replace.
        Map<String, String> msgDetail = JSON.parseObject(e.getMsgDetail(), HashMap.class);
        // The null check comes first so equals is never called on a null name; the swap writes
        // into the caller's EmailMessage, so the localized label stays on that object after this
        // method returns.
        if(e.getOperatorName() != null && e.getOperatorName().equals("#admin")){
            e.setOperatorName("系统管理员");
        }
        // Serial number and other alarm-specific fields come from msgDetail, while the device name
        // always comes from the message itself; replace is literal, not regex, so "$" or "{"
        // inside a value is copied as is.
        switch(e.getAlarmType()){
            case Alarm.DEVICE_LOST_CONNET :
                emailContent = ALARM_101.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // Operator name and IP for deletion, move-in and move-out alarms are read from the
            // message fields, not from the detail map.
            case Alarm.DEVICE_DELETED :
                emailContent = ALARM_102.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName())
                        .replace("${operator}", e.getOperatorName())
                        .replace("${ipaddr}", e.getOperatorIp());
                break;
            case Alarm.DEVICE_MOVED :
                emailContent = ALARM_103.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // Only case that reads nothing from msgDetail, so it still works when the detail has
            // no "sn" key.
            case Alarm.SYSTEM_USER_LOCKED :
                emailContent = ALARM_104.replace("${ipaddr}", e.getOperatorIp());
                break;
            case Alarm.DEVICE_MOVED_IN :
                emailContent = ALARM_105.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName())
                        .replace("${operator}", e.getOperatorName())
                        .replace("${ipaddr}", e.getOperatorIp());
                break;
            case Alarm.DEVICE_MOVED_OUT :
                emailContent = ALARM_106.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName())
                        .replace("${operator}", e.getOperatorName())
                        .replace("${ipaddr}", e.getOperatorIp());
                break;
            // Unlike the device-removal cases, the IP address here is taken from the detail map's
            // "ipaddr" key rather than from getOperatorIp().
            case Alarm.MODIFY_ADMINISTRATOR_PASSWORD :
                emailContent = ALARM_1000.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName())
                        .replace("${ipaddr}", msgDetail.get("ipaddr"));
                break;
            case Alarm.DEVICE_USER_LOCKOUT :
                emailContent = ALARM_1003.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName())
                        .replace("${username}", msgDetail.get("username"))
                        .replace("${ipaddr}", msgDetail.get("ipaddr"));
                break;
            // ALARM_2000 contains ${provider} twice; String.replace substitutes every occurrence,
            // so the first provider call already fills both spots.
            case Alarm.VOIP_PEER_TRUNK_REGISTRATION_FAILED :
                emailContent = ALARM_2000.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName())
                        .replace("${provider}", msgDetail.get("provider"))
                        .replace("${provider}", msgDetail.get("provider"))
                        .replace("${hostname}", msgDetail.get("hostname"));
                break;
            // The protocol value appears twice in ALARM_2001 and is filled in both places by the
            // first replace; username comes from the detail map, not from the operator field.
            case Alarm.VOIP_REGISTER_TRUNK_REGISTRATION_FAILED :
                emailContent = ALARM_2001.replace("${protocol}", msgDetail.get("protocol"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName())
                        .replace("${hostname}", msgDetail.get("hostname"))
                        .replace("${protocol}", msgDetail.get("protocol"))
                        .replace("${username}", msgDetail.get("username"));
                break;
            // Example: curusage "85", sn "ABC1", device name "GW1" yields the template with 85
            // before the percent sign, GW1 after the device-name label and ABC1 after the SN
            // label.
            case Alarm.CPU_OVERLOAD :
                emailContent = ALARM_3000.replace("${curusage}", msgDetail.get("curusage"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.MEMORY_OVERLOAD :
                emailContent = ALARM_3001.replace("${curusage}", msgDetail.get("curusage"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // Both call counts are copied as given; no comparison or arithmetic is done, so the
            // text shows whatever strings the detail map holds.
            case Alarm.CONCURRENT_CALLS_OVERLOAD :
                emailContent = ALARM_3002.replace("${concurrentcall}", msgDetail.get("concurrentcall"))
                        .replace("${realtimecall}", msgDetail.get("realtimecall"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.DISK_FAILURE :
                emailContent = ALARM_3003.replace("${harddisk}", msgDetail.get("harddisk"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // tsize and asize are inserted before the "GB" unit already in the template, so they
            // must be plain numbers without a unit of their own.
            case Alarm.STORAGE_SPACE_FULL :
                emailContent = ALARM_3004.replace("${device}", msgDetail.get("device"))
                        .replace("${tsize}", msgDetail.get("tsize"))
                        .replace("${asize}", msgDetail.get("asize"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.NETWORK_FAILURE :
                emailContent = ALARM_3005.replace("${cause}", msgDetail.get("cause"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // Here "ipaddr" is the address reported by the device in the detail map, not the
            // operator IP on the message.
            case Alarm.NETWORK_ATTACKED :
                emailContent = ALARM_3006.replace("${ipaddr}", msgDetail.get("ipaddr"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // Reboot text needs three detail keys, username, cause and sn, plus the device name; a
            // missing one stops the whole email body.
            case Alarm.SYSTEM_REBOOT :
                emailContent = ALARM_3007.replace("${username}", msgDetail.get("username"))
                        .replace("${cause}", msgDetail.get("cause"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.SYSTEM_UPGRADE :
                emailContent = ALARM_3008.replace("${oldversion}", msgDetail.get("oldversion"))
                        .replace("${newversion}", msgDetail.get("newversion"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.SYSTEM_RESTORE :
                emailContent = ALARM_3009.replace("${username}", msgDetail.get("username"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.FAILOVER_ACTION :
                emailContent = ALARM_3014.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.ABNORMAL_D30_MODULE :
                emailContent = ALARM_3015.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.CELL_UP :
                emailContent = ALARM_4003.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.CELL_DOWN :
                emailContent = ALARM_4004.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.WAN_UP :
                emailContent = ALARM_4005.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.WAN_DOWN :
                emailContent = ALARM_4006.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.VPN_UP :
                emailContent = ALARM_4007.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            case Alarm.VPN_DOWN :
                emailContent = ALARM_4008.replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // Sender and text arrive from the device; they are inserted before escaping, so the
            // whole filled sentence goes through escapeHtml together.
            case Alarm.SMS_RECV :
                emailContent = ALARM_4013.replace("${sender}", msgDetail.get("sender"))
                        .replace("${text}", msgDetail.get("text"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // Same shape as the received-SMS case but keyed on "receiver" instead of "sender".
            case Alarm.SMS_SEND :
                emailContent = ALARM_4014.replace("${receiver}", msgDetail.get("receiver"))
                        .replace("${text}", msgDetail.get("text"))
                        .replace("${sn}", msgDetail.get("sn"))
                        .replace("${devicename}", e.getDeviceName());
                break;
            // An alarm type with no matching case leaves emailContent null, and that null is what
            // is handed to escapeHtml below.
            default :
                break;
        }
        // Escaping runs on the finished sentence rather than on the template, so substituted
        // values are covered; the "<br/>" is added after escaping so it stays real markup.
        return EmailTemplate_en.escapeHtml(emailContent) + "<br/>";
    }
    
    public static final String ALARM_EMAIL_TEMP = "<body style=\"font-family:Arial;color:#444\"><table cellspacing=\"0\" padding=\"0\" style=\"font-family:Arial;font-size:14px;background-color:#fff;margin:0 auto;width:850px\"><tr><tr><td style=\"font-family:Arial;padding:36px 20px 6px 20px;\"><b>您好，</b></td></tr><tr><td style=\"font-family:Arial;padding:6px 20px\">请访问Device\u00a0Management查阅以下警报消息。</td></tr><tr><td style=\"font-family:Arial;padding:32px 20px 6px 20px\">警报详情:</td></tr><tr><td style=\"font-family:Arial;padding:6px 20px 32px 20px\">${content}</td></tr><tr><td style=\"font-family:Arial;padding:6px 20px;\">谢谢！</td></tr><tr><td style=\"font-family:Arial;padding:6px 20px 26px 20px;\">Device Management团队</td></tr><tr><td style=\"font-family:Arial;padding:32px 20px;\"></td></tr></tr></table></body>";

    /**
     * Fixed subject line used for every alarm type; it carries no placeholders, so it needs no
     * substitution.
     */
    public static final String ALARM_SUBJECT = "来自Device Management的警报消息";
}
