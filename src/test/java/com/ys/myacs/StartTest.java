/*
 * Loading the shared context must start consumers that clear even a non-JSON entry from the list
 * "alarm" within ten seconds.
 */
package com.ys.myacs;

import static com.ys.myacs.RunningService.REDIS;
import static com.ys.myacs.RunningService.waitUntil;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void theStartedConsumersTakeMessagesOffTheAlarmList() throws Exception {
        REDIS.opsForList().leftPush("alarm", "not a message");
        waitUntil(() -> REDIS.opsForList().size("alarm") == 0);
        assertEquals(Long.valueOf(0), REDIS.opsForList().size("alarm"));
    }
}
