/*
 * Drives the email consumer end to end, from alarm jobs or direct queue pushes to mails received
 * by GreenMail. It also calls the English and Chinese templates directly to check their text,
 * spacing and HTML escaping.
 */
package com.ys.myacs;

import static com.ys.myacs.RunningService.CONTEXT;
import static com.ys.myacs.RunningService.DB;
import static com.ys.myacs.RunningService.REDIS;
import static com.ys.myacs.RunningService.mails;
import static com.ys.myacs.RunningService.push;
import static com.ys.myacs.RunningService.recipient;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.common.EmailTemplate_en;
import com.ys.myacs.common.EmailTemplate_zhCN;
import com.ys.myacs.queue.bean.EmailMessage;
import com.ys.myacs.service.EmailService;

import java.util.Arrays;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Test;

/**
 * The email job as the program runs it: the running email consumer takes the list "email" and
 * sends to GreenMail, which the fixture's email_setting row names.
 */
public class EmailJobsTest {

    /**
     * The msg JSON that the templates read the serial number from.
     */
    private static final String SN001 = "{\"sn\":\"SN001\"}";

    @Before
    public void reset() throws Exception {
        RunningService.reset();
    }

    @Test
    public void aDeviceAlarmEndsAsAMailToEachNotifiedOwnerInTheOwnersLanguage() throws Exception {
        // These four rows add u3 as a zh-CN owner of device 1, with its own device name and switch
        // a101 on.
        DB.update("INSERT INTO user (ys_id, enable_notify, notify_email, language) VALUES ('u3', 1, 'u3@myacs.test', 'zh-CN')");
        DB.update("INSERT INTO dev_owner (device_id, ys_id) VALUES (1, 'u3')");
        DB.update("INSERT INTO group_device VALUES ('u3', 1, '客服PBX')");
        DB.update("INSERT INTO alarm_settings (ys_id, a101) VALUES ('u3', 1)");

        push("{\"msgType\":0,\"sn\":\"SN001\",\"alarmTypeId\":101,\"msgDetail\":\"{}\",\"time\":1765000000000}");

        // The arrival order of the two mails is not fixed, so they are sorted by recipient before
        // the checks.
        MimeMessage[] mails = mails(2);
        Arrays.sort(mails, (a, b) -> recipient(a).compareTo(recipient(b)));
        assertEquals("u1@myacs.test", recipient(mails[0]));
        // u1 has the English template, so the subject, greeting and line are in English.
        assertEquals("Alarm from Device Management", mails[0].getSubject());
        assertTrue(text(mails[0]).contains("Hi,"));
        assertTrue(text(mails[0]).contains("Device disconnected. Device Name: Office PBX, Serial Number: SN001.<br/>"));
        assertEquals("u3@myacs.test", recipient(mails[1]));
        // u3's zh-CN language selects the Chinese subject, greeting and its own device name.
        assertEquals("来自Device Management的警报消息", mails[1].getSubject());
        assertTrue(text(mails[1]).contains("您好，"));
        assertTrue(text(mails[1]).contains("设备失去连接， 设备名称：客服PBX，SN码： SN001。<br/>"));
    }

    @Test
    public void twoMessagesForOneUserInOneBatchArriveAsOneMail() throws Exception {
        // Both messages go onto the queue in one batch for u1, so their lines are joined in list
        // order inside one mail.
        CONTEXT.getBean(EmailService.class).pushMsg2EmailQueue(Arrays.asList(
                new EmailMessage("u1", 101, SN001, null, "Office PBX", null, 0),
                new EmailMessage("u1", 4005, SN001, null, "Office PBX", null, 0)));

        String text = text(mails(1)[0]);
        assertTrue(text.contains("Device disconnected. Device Name: Office PBX, Serial Number: SN001.<br/>"
                + "wan up. Device Name: Office PBX, Serial Number: SN001.<br/>"));
    }

    @Test
    public void aUserWithoutAddressAndAMalformedEntryAreSkippedAndTheRestIsSent() throws Exception {
        // With no address, u2 is skipped even though it has a valid message.
        DB.update("UPDATE user SET notify_email = NULL WHERE ys_id = 'u2'");

        // The malformed entry sits beside two valid ones, so the check shows that one bad entry
        // does not stop the batch.
        REDIS.opsForList().leftPushAll("email", "{not json",
                JSON.toJSONString(new EmailMessage("u2", 101, SN001, null, "PBX two", null, 0)),
                JSON.toJSONString(new EmailMessage("u1", 101, SN001, null, "Office PBX", null, 0)));

        // Exactly one mail arrives, and it goes to u1.
        assertEquals("u1@myacs.test", recipient(mails(1)[0]));
    }

    @Test
    public void theEnglishTextsPutOneSpaceBeforeTheAddress() {
        // Type 104 builds its line from the address field alone, ignoring the empty msg JSON.
        EmailMessage locked = new EmailMessage("u1", 104, "{}", null, null, "10.0.0.9", 0);
        assertEquals("System user locked out for 10 minutes. IP address: 10.0.0.9.<br/>", EmailTemplate_en.generateEmailContent(locked));

        // Type 1003 takes the username, IP address and sn from the msg JSON and the device name
        // from the message.
        EmailMessage lockout = new EmailMessage("u1", 1003, "{\"sn\":\"SN001\",\"username\":\"bob\",\"ipaddr\":\"10.0.0.9\"}", null, "Office PBX", null, 0);
        assertEquals("Device user locked out for 10 minutes. Username: bob, IP Address: 10.0.0.9, Device Name: Office PBX, Serial Number: SN001.<br/>",
                EmailTemplate_en.generateEmailContent(lockout));
    }

    @Test
    public void theChineseTextsEscapeMarkupFromTheDevice() {
        // Markup in the text and the device name is HTML-escaped: < becomes &lt;, ' becomes &#39;
        // and & becomes &amp;.
        EmailMessage sms = new EmailMessage("u3", 4013, "{\"sn\":\"SN001\",\"sender\":\"10086\",\"text\":\"<a href='x'>hi</a> & bye\"}", null, "<b>PBX</b>", null, 0);
        assertEquals("收到10086的短信:&lt;a href=&#39;x&#39;&gt;hi&lt;/a&gt; &amp; bye，设备名称：&lt;b&gt;PBX&lt;/b&gt;，SN码： SN001。<br/>",
                EmailTemplate_zhCN.generateEmailContent(sms));
    }

    /**
     * Gathers the text of a part by recursing into every body part of a multipart, so nested
     * alternatives are included.
     */
    private static String text(Part part) throws Exception {
        if (!(part.getContent() instanceof Multipart)) {
            return part.getContent().toString();
        }
        Multipart multipart = (Multipart) part.getContent();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < multipart.getCount(); i++) {
            text.append(text(multipart.getBodyPart(i)));
        }
        return text.toString();
    }
}
