package com.ys.myacs;

import java.util.function.BooleanSupplier;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * The context that Main loads, started once for all tests; its consumer threads run until the
 * test JVM ends.
 */
final class RunningService {

    static final ClassPathXmlApplicationContext CONTEXT = new ClassPathXmlApplicationContext("applicationContext.xml");

    static final StringRedisTemplate REDIS = CONTEXT.getBean(StringRedisTemplate.class);

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("not done after 10 seconds");
        }
    }
}
