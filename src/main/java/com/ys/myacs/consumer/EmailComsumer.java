/*
 * Starts a configured number of threads at bean startup that repeatedly call
 * EmailService.consumeEmailQueue, which does the queue work itself. runConsumer takes the count
 * from getConsumerCount, and each thread loops in doRun until it is interrupted.
 */
package com.ys.myacs.consumer;

import com.ys.myacs.service.EmailService;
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
public class EmailComsumer {

    private final Logger LOG = LoggerFactory.getLogger(getClass());

    @Autowired
    private RedisListUtil listUtil;

    @Autowired
    private EmailService emailService;

    /**
     * Runs after injection, so emailService is set before threads start; count 2 gives
     * emailConsumerThread2 then emailConsumerThread1, and 0 starts none.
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
            }, "emailConsumerThread" + count);

            t.start();
            LOG.info("EmailConsumer Thread" + count + " start ");

            count--;
        }

    }

    /**
     * Catching every exception keeps the thread alive until it is interrupted. If
     * consumeEmailQueue returns without blocking, this loop spins with no pause.
     */
    protected void doRun() {

        while (!Thread.currentThread().isInterrupted()) {
            try {
                emailService.consumeEmailQueue();
            } catch (Exception ex) {
                LOG.error(ex.toString());
            }
        }
    }

    /**
     * Reads email.consumer.count from the same consumer.properties file the alarm consumer reads;
     * an IOException is logged and yields 0.
     */
    public int getConsumerCount() {

        int consumerCount = 0;

        Properties pro = new Properties();

        try (InputStream in = EmailComsumer.class.getClassLoader().getResourceAsStream("consumer.properties")) {
            pro.load(in);

            consumerCount = Integer.parseInt(pro.getProperty("email.consumer.count"));

        } catch (IOException e) {
            LOG.error(e.toString());
        }

        return consumerCount;

    }

}
