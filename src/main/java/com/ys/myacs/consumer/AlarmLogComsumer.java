/*
 * Starts a configured number of worker threads when the bean is created, each taking JSON messages
 * from the "alarm" list through RedisListUtil and dispatching them to AlarmLogService by type.
 * runConsumer gets the count from getConsumerCount, and every thread runs doRun on the same
 * injected queueUtil and alarmLogService. doRun parses each message into AlarmLogMessage, and
 * processMsgByType picks the service method for it.
 */
package com.ys.myacs.consumer;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.common.MsgType;
import com.ys.myacs.queue.bean.AlarmLogMessage;
import com.ys.myacs.service.AlarmLogService;
import com.ys.myacs.util.RedisListUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlarmLogComsumer {

    private static final String ALARM_LOG_QUEUE = "alarm";

    private final Logger LOG = LoggerFactory.getLogger(getClass());

    @Autowired
    private RedisListUtil queueUtil;

    @Autowired
    AlarmLogService alarmLogService;

    /**
     * Runs after injection, so both dependencies are set before any thread starts; thread names
     * count down, e.g. count 3 gives alarmConsumerThread3, 2 and 1, and a count of 0 starts none.
     */
    @PostConstruct
    public void runConsumer() {

        int count = this.getConsumerCount();

        while (count > 0) {

            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {

                    doRun();
                }
            }, "alarmConsumerThread" + count);

            t.start();

            LOG.info("AlarmLogConsumer Thread" + count + " start ");

            count--;
        }

    }

    protected void doRun() {

        while (true) {

            // a timeout of 0 blocks until a message arrives
            String alarmMsg = queueUtil.blockingGetMsg(0, ALARM_LOG_QUEUE);
            LOG.info("get msg" + alarmMsg);
            // Parse or handler exceptions are logged with the raw text and the loop moves on to
            // the next message, which means a failed message is not requeued; an exception from
            // blockingGetMsg is outside this try and ends the thread.
            try {

                AlarmLogMessage msg = JSON.parseObject(alarmMsg, AlarmLogMessage.class);
                processMsgByType(msg);

            } catch (Exception e) {
                LOG.error(e.toString());
                LOG.error(" Exceptions  when deal  msg :" + alarmMsg);
            }
        }
    }

    private void processMsgByType(AlarmLogMessage msg) {

        // The three tunnel types share processTunnelOperated; any other type is logged and the
        // message is dropped.
        switch (msg.getMsgType()) {

        case MsgType.DEVICE_ALARM:
            alarmLogService.processDeviceAlarm(msg);
            break;

        case MsgType.DEVICE_ADDED:
            alarmLogService.processDeviceAdded(msg);
            break;

        case MsgType.DEVICE_DELETED:
            alarmLogService.processDeviceDeleted(msg);
            break;

        case MsgType.DEVICE_MOVED:
            alarmLogService.processDeviceMoved(msg);
            break;

        case MsgType.TUNNEL_BUILED:
        case MsgType.TUNNEL_DELAYED:
        case MsgType.TUNNEL_FORCE_OUT:
            alarmLogService.processTunnelOperated(msg);
            break;

        default:
            LOG.error("The msg's type  is illegal :" + msg.toString());

        }
    }

    /**
     * Reads alarm.consumer.count from consumer.properties on the classpath; an IOException is
     * logged and leaves the count at 0, so no thread starts.
     */
    public int getConsumerCount() {

        int consumerCount = 0;

        Properties pro = new Properties();

        try (InputStream in = AlarmLogComsumer.class.getClassLoader().getResourceAsStream("consumer.properties")) {
            pro.load(in);

            consumerCount = Integer.parseInt(pro.getProperty("alarm.consumer.count"));

        } catch (IOException e) {
            LOG.error(e.toString());
        }

        return consumerCount;

    }
}
