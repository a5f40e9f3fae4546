/*
 * Uses a Redis list as a message queue through raw RedisConnection callbacks: putMsg left-pushes,
 * while getMsg and blockingGetMsg right-pop, giving first-in first-out order. Keys and values are
 * converted with String.getBytes() and new String(bytes), both using the platform default charset,
 * so writers and readers need the same default charset for non-ASCII text to round-trip.
 */
package com.ys.myacs.util;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisCallback;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class RedisListUtil {

    private final Logger LOG = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only to obtain a connection; since the callbacks pass raw bytes, the template's
     * serializers play no part.
     */
    @Autowired
    private RedisTemplate<String, String> redisTemplate;

    public boolean putMsg(final String key, final String msg) {
        final byte[] bkey = key.getBytes();
        final byte[] bmsg = msg.getBytes();
        boolean result = redisTemplate.execute(new RedisCallback<Boolean>() {
            @Override
            public Boolean doInRedis(RedisConnection connection)
                    throws DataAccessException {
                // LPUSH returns the list's new length, so any successful push gives true.
                return connection.lPush(bkey, bmsg) > 0;
            }
        });
        LOG.debug("rpop key : " + key + " value : " + result);
        return result;
    }

    public boolean putMsg(final String key, final String[] msg) {
        final byte[] bkey = key.getBytes();
        // Each message is encoded separately so one LPUSH carries them all; Redis inserts them
        // left to right at the head, so ["a","b"] becomes list b,a and rPop returns "a" first.
        final byte[][] bmsg = new byte[msg.length][];
        for (int i = 0; i < msg.length; i++) {
            bmsg[i] = msg[i].getBytes();
        }
        boolean result = redisTemplate.execute(new RedisCallback<Boolean>() {
            @Override
            public Boolean doInRedis(RedisConnection connection)
                    throws DataAccessException {
                return connection.lPush(bkey, bmsg) > 0;
            }
        });
        LOG.debug("lpush  key : " + key + " value : " + Arrays.toString(msg));
        return result;
    }

    public String getMsg(final String key) {
        final byte[] bkey = key.getBytes();
        return redisTemplate.execute(new RedisCallback<String>() {
            @Override
            public String doInRedis(RedisConnection connection)
                    throws DataAccessException {
                // RPOP returns null for an empty or missing list, and null is passed on.
                byte[] value = connection.rPop(bkey);
                return value != null ? new String(value) : null;
            }
        });
    }

    /**
     * timeout is in seconds; 0 blocks until a value arrives.
     */
    public String blockingGetMsg(final int timeout, final String key) {
        final byte[] bkey = key.getBytes();
        String result = redisTemplate.execute(new RedisCallback<String>() {
            @Override
            public String doInRedis(RedisConnection connection)
                    throws DataAccessException {
                // bRPop returns [key, value]
                List<byte[]> valueList = connection.bRPop(timeout, bkey);
                // Element 1 is the value; the result is null when the timeout expires with nothing
                // popped.
                return valueList != null ? new String(valueList.get(1)) : null;
            }
        });
        LOG.debug("rpop key : " + key + " value : " + result);
        return result;
    }

    public void testPostConstruct() {
        Thread t = new Thread(new Runnable() {
            
            @Override
            public void run() {
                while(true){
                    System.out.println("dasd");
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                
            }
        });
        
        t.start();
    }
}
