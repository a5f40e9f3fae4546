package com.ys.myacs;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The context that Main loads, started once for all tests; its consumer threads run until the
 * test JVM ends. GreenMail, on a free local port, is the SMTP server that email_setting names.
 */
final class RunningService {

    /**
     * Built when any test first touches this class, so it is built once per JVM and never closed.
     */
    static final ClassPathXmlApplicationContext CONTEXT = new ClassPathXmlApplicationContext("applicationContext.xml");

    static final StringRedisTemplate REDIS = CONTEXT.getBean(StringRedisTemplate.class);

    static final JdbcTemplate DB = new JdbcTemplate(CONTEXT.getBean(DataSource.class));

    static final GreenMail MAIL = new GreenMail(new ServerSetup(freePort(), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

    static {
        MAIL.start();
        // Same login as the email_setting row written in reset.
        MAIL.setUser("alerts@myacs.test", "secret");
    }

    /** Empties the lists, the mailboxes and the tables, then loads fixture.sql and the SMTP row. */
    static void reset() throws Exception {
        // The lists are emptied first, so leftover jobs are not consumed against the reloaded
        // tables.
        REDIS.delete("alarm");
        REDIS.delete("email");
        MAIL.purgeEmailFromAllMailboxes();
        new ResourceDatabasePopulator(new ClassPathResource("fixture.sql")).execute(DB.getDataSource());
        // The values are host, port as a string, user and password, in the table's column order.
        DB.update("INSERT INTO email_setting VALUES (?, ?, ?, ?)", "127.0.0.1", String.valueOf(MAIL.getSmtp().getPort()), "alerts@myacs.test", "secret");
    }

    static void push(String json) {
        REDIS.opsForList().leftPush("alarm", json);
    }

    /** Waits until the query gives the expected rows (columns joined by spaces), and checks that no more come. */
    static void assertRows(String expected, String sql) throws InterruptedException {
        // waitUntil gives up silently after 10 s, and the assertEquals below reports the mismatch.
        waitUntil(() -> expected.equals(rows(sql)));
        // The grace period lets extra rows show up and fail the check.
        Thread.sleep(300);
        assertEquals(expected, rows(sql));
    }

    static String rows(String sql) {
        List<String> rows = DB.query(sql, (rs, i) -> {
            // Columns are joined by single spaces, null prints as "null", and the list prints as
            // "[row1, row2]".
            StringBuilder row = new StringBuilder(String.valueOf(rs.getObject(1)));
            for (int c = 2; c <= rs.getMetaData().getColumnCount(); c++) {
                row.append(' ').append(rs.getObject(c));
            }
            return row.toString();
        });
        return rows.toString();
    }

    /** Waits for the mails, then checks that no more come. */
    static MimeMessage[] mails(int count) throws InterruptedException {
        // Its result is ignored; the count check below decides.
        MAIL.waitForIncomingEmail(10000, count);
        // The pause lets surplus mails arrive so the exact count is checked.
        Thread.sleep(1000);
        assertEquals(count, MAIL.getReceivedMessages().length);
        return MAIL.getReceivedMessages();
    }

    static String recipient(MimeMessage mail) {
        try {
            // Only the first recipient is returned.
            return mail.getAllRecipients()[0].toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits up to 10 seconds; the caller checks what it waited for. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 polls of 100 ms, i.e. 10 s.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    private static int freePort() {
        // Port 0 lets the OS choose. The socket is closed so GreenMail can bind the port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
