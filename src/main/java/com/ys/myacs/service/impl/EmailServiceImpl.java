/*
 * Queues alert emails as JSON strings in a Redis list and later drains that list in batches,
 * sending one combined email per user. pushMsg2EmailQueue serializes messages with fastjson and
 * left-pushes them through RedisListUtil. consumeEmailQueue blocks for the first message, pops up
 * to 49 more without blocking, groups them by ysId in arrangeEmails, then sendArrangedEmails
 * renders and sends each group. The producer and consumer share only the "email" list key.
 */
package com.ys.myacs.service.impl;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.common.EmailTemplate_en;
import com.ys.myacs.common.EmailTemplate_zhCN;
import com.ys.myacs.dao.UserDao;
import com.ys.myacs.dao.bean.EmailLanguage;
import com.ys.myacs.queue.bean.EmailMessage;
import com.ys.myacs.service.EmailService;
import com.ys.myacs.util.EmailUtil;
import com.ys.myacs.util.RedisListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EmailServiceImpl implements EmailService {

    private final Logger LOG = LoggerFactory.getLogger(this.getClass());

    /**
     * Redis list key: producers left-push and the consumer right-pops, so messages come out oldest
     * first.
     */
    private static final String EMAIL_QUEUE = "email";

    // Number of extra messages read from the Redis list after the blocking read
    private static final int EMAIL_READ_COUNT = 49;

    /**
     * Passed as the from argument to EmailUtil.sendMimeEmail, which only writes it into log lines;
     * the From header is set from the SMTP account in the email settings.
     */
    private static final String FROM = "Alert Service<alerts@notify.example>";

    @Autowired
    private EmailUtil emailUtil;

    @Autowired
    private RedisListUtil listUtil;

    @Autowired
    private UserDao userDao;

    /**
     * Builds one array from the batch so a single LPUSH stores all of it; message order is kept
     * because RedisListUtil pushes and pops from opposite ends.
     */
    @Override
    public void pushMsg2EmailQueue(List<EmailMessage> msg) {

        List<String> jsonStrList = new ArrayList<String>();
        for (EmailMessage m : msg) {
            jsonStrList.add(JSON.toJSONString(m));
        }
        // toArray fills this presized array in list order.
        String[] jsonStrArray = new String[jsonStrList.size()];
        jsonStrList.toArray(jsonStrArray);
        LOG.info("Put emailMsgs  to eamilQueue :  " + Arrays.toString(jsonStrArray));
        listUtil.putMsg(EMAIL_QUEUE, jsonStrArray);
    }

    /**
     * Blocks until one message is available, then drains up to
     * EMAIL_READ_COUNT further messages and sends them grouped by user.
     */
    @Override
    public void consumeEmailQueue() {
        // A timeout of 0 makes BRPOP wait indefinitely, so the consumer thread sleeps here while
        // the queue is empty.
        String msgStr = listUtil.blockingGetMsg(0, EMAIL_QUEUE);
        List<String> eList = new ArrayList<String>();
        eList.add(msgStr);
        // Caps a batch at 1 + 49 = 50 messages; once the list is empty getMsg returns null, which
        // is skipped, but the loop still runs all 49 pops.
        for (int i = 0; i < EMAIL_READ_COUNT; i++) {
            String eMsg = listUtil.getMsg(EMAIL_QUEUE);
            LOG.debug("Msg get from queue  : " + eMsg);
            if (eMsg != null) {
                eList.add(eMsg);
            }
        }

        LOG.info("Get emailMsgs from eamilQueue : " + eList.toString());
        Map<String, List<EmailMessage>> arrangedEmails = arrangeEmails(eList);
        sendArrangedEmails(arrangedEmails);
    }

    /**
     * Sends one email per user, in the user's language, containing all of
     * that user's messages.
     * 
     * @param arrangedEmails
     *            messages grouped by user id
     */
    private void sendArrangedEmails(Map<String, List<EmailMessage>> arrangedEmails) {
        // One iteration per user id; HashMap iteration order does not follow queue order across
        // users.
        for (Map.Entry<String, List<EmailMessage>> e : arrangedEmails.entrySet()) {
            // Supplies both the language and the notify address used below.
            EmailLanguage emailLanguage = userDao.queryEmailLanguage(e.getKey());
            LOG.debug("eamilLanguage :" + emailLanguage.toString());
            List<EmailMessage> eList = e.getValue();
            LOG.debug("Email list : " + eList.toString());

            StringBuffer emailContentBuf = new StringBuffer();
            for (EmailMessage el : eList) {
                try {
                    // Only the exact string "zh-CN" selects the Chinese template; null, "en" and
                    // any other value, such as "zh-cn", use English.
                    if (null == emailLanguage.getLanguage()) {
                        emailContentBuf.append(EmailTemplate_en.generateEmailContent(el));
                    } else if (emailLanguage.getLanguage().equals("en")) {
                        emailContentBuf.append(EmailTemplate_en.generateEmailContent(el));
                    } else if (emailLanguage.getLanguage().equals("zh-CN")) {
                        emailContentBuf.append(EmailTemplate_zhCN.generateEmailContent(el));
                    } else {
                        emailContentBuf.append(EmailTemplate_en.generateEmailContent(el));
                    }
                } catch (NullPointerException e2) {
                    LOG.error(e2.toString());
                    LOG.error("Invalid email msg : " + el.toString());
                }
            }

            // Without a notify address nothing is sent, and the messages, already popped from
            // Redis, are not put back.
            if (emailLanguage.getNotifyEmail() != null) {
                // Subject and HTML wrapper follow the same rule as the body, so a null language
                // falls to the English else branch.
                if ("en".equals(emailLanguage.getLanguage())) {
                    emailUtil.sendMimeEmail(
                            emailLanguage.getNotifyEmail(),
                            FROM,
                            EmailTemplate_en.ALARM_SUBJECT,
                            emailContentBuf.toString(),
                            EmailTemplate_en.ALARM_EMAIL_TEMP);
                } else if ("zh-CN".equals(emailLanguage.getLanguage())) {
                    emailUtil.sendMimeEmail(
                            emailLanguage.getNotifyEmail(),
                            FROM,
                            EmailTemplate_zhCN.ALARM_SUBJECT,
                            emailContentBuf.toString(),
                            EmailTemplate_zhCN.ALARM_EMAIL_TEMP);
                } else {
                    emailUtil.sendMimeEmail(
                            emailLanguage.getNotifyEmail(),
                            FROM,
                            EmailTemplate_en.ALARM_SUBJECT,
                            emailContentBuf.toString(),
                            EmailTemplate_en.ALARM_EMAIL_TEMP);
                }

                try {
                    LOG.info("Sleep 300 ms after sending email...");
                    // Pauses 300 ms only after an email was attempted; on interrupt the flag is
                    // restored so the caller can still see it.
                    Thread.sleep(300);
                } catch (InterruptedException e1) {
                    LOG.error(e1.toString());
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Parses the JSON messages and groups them by user id; invalid messages
     * are logged and skipped.
     * 
     * @param eList
     *            JSON encoded email messages
     * @return messages grouped by user id
     */
    public Map<String, List<EmailMessage>> arrangeEmails(List<String> eList) {
        // Within each user's list, messages keep their input order, which is queue order.
        Map<String, List<EmailMessage>> eMap = new HashMap<String, List<EmailMessage>>();
        for (String e : eList) {
            try {
                EmailMessage emailMessage = JSON.parseObject(e, EmailMessage.class);
                // The first message for a ysId creates that user's list; later ones append to it.
                if (!eMap.containsKey(emailMessage.getYsId())) {
                    List<EmailMessage> eMessages = new ArrayList<EmailMessage>();
                    eMessages.add(emailMessage);
                    eMap.put(emailMessage.getYsId(), eMessages);
                } else {
                    eMap.get(emailMessage.getYsId()).add(emailMessage);
                }
            } catch (Exception e2) {
                LOG.error(e2.toString());
                LOG.error("Invalid emailMessage  : " + e.toString());
            }
        }
        return eMap;
    }
}
