/*
 * Sends one HTML email over SMTP with settings read from the database on every call, so a new
 * JavaMailSenderImpl is built per message. The template argument holds a "${content}" placeholder
 * that the content string replaces. An authentication failure triggers one more send attempt;
 * other exceptions raised inside the try are logged and the method returns normally.
 */
package com.ys.myacs.util;

import com.ys.myacs.dao.EmailSettingDao;
import com.ys.myacs.dao.bean.EmailSetting;

import java.util.Properties;

import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.MailAuthenticationException;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

@Service
public class EmailUtil {

    private final Logger LOG = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private EmailSettingDao emailSettingDao;

    public void sendMimeEmail(String sendTo, String from, String subject,
            String content, String template) {

        // Read on every call, so changed SMTP settings apply to the next email.
        EmailSetting emailSetting = emailSettingDao.queryEmailSetting();
        Properties props = new Properties();

        // Enables SMTP authentication and sets 5-second connect and read timeouts.
        props.put("mail.smtp.auth", true);
        props.put("mail.smtp.connectiontimeout", 5000);
        props.put("mail.smtp.timeout", 5000);

        JavaMailSenderImpl javaMailSender = new JavaMailSenderImpl();

        javaMailSender.setHost(emailSetting.getSmtpHost());
        // The port is stored as text; a non-numeric value throws NumberFormatException here,
        // outside the try, so it reaches the caller.
        javaMailSender.setPort(Integer.valueOf(emailSetting.getSmtpPort()));
        javaMailSender.setProtocol("smtp");
        javaMailSender.setUsername(emailSetting.getSmtpEmail());
        javaMailSender.setPassword(emailSetting.getSmtpPsw());
        javaMailSender.setJavaMailProperties(props);

        MimeMessage mailMessage = javaMailSender.createMimeMessage();

        try {
            // true enables a multipart message; the body is encoded as UTF-8.
            MimeMessageHelper messageHelper = new MimeMessageHelper(mailMessage,
                    true, "utf-8");
            messageHelper.setTo(sendTo);
            messageHelper.setFrom(emailSetting.getSmtpEmail());
            messageHelper.setSubject(subject);
            // String.replace swaps every literal "${content}"; true marks the text as HTML.
            messageHelper.setText(template.replace("${content}", content), true);
            LOG.info("Try to send email....");
            javaMailSender.send(mailMessage);
            LOG.info("Send email successfully  :" + sendTo + " from:" + from
                    + " subject : " + subject + " content : " + content);
        } catch (MailAuthenticationException e) {
            LOG.error(e.toString() + " Failed to send email  and resend : "
                    + " senTo:" + sendTo + " from:" + from + " subject : "
                    + subject + " content : " + content);
            javaMailSender.send(mailMessage);
            LOG.info("Send email successfully  :" + sendTo + " from:" + from
                    + " subject : " + subject + " content : " + content);
        } catch (Exception e) {
            LOG.error(e.toString());
            LOG.error("Invalid email : senTo:" + sendTo + " from:" + from
                    + " subject : " + subject + " content : " + content);
        }

    }
}
