/*
 * Drives the alarm consumer end to end: tests push JSON jobs onto the list "alarm", then poll the
 * tables until they hold exactly the expected rows. The last test calls generateShips directly on
 * a fresh service.
 */
package com.ys.myacs;

import static com.ys.myacs.RunningService.assertRows;
import static com.ys.myacs.RunningService.mails;
import static com.ys.myacs.RunningService.push;
import static com.ys.myacs.RunningService.recipient;
import static org.junit.Assert.assertEquals;

import com.ys.myacs.dao.bean.OwnerOperator;
import com.ys.myacs.service.impl.AlarmLogServiceImpl;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Each job as the program runs it: JSON pushed on the list "alarm", taken by the running
 * consumers. In fixture.sql, op, u1 and u2 own device 1 and have the chain root,mgr.
 */
public class AlarmLogJobsTest {

    /**
     * Rows are ordered by log_type and then ys_id, so each expected string lists its rows in that
     * order.
     */
    private static final String LOG_READERS = "SELECT log_id, ys_id, operator_name, device_name, log_type FROM log_msg_reader ORDER BY log_type, ys_id";

    /**
     * The first column is 1 when the reader row points at the alarm row, so an expected leading 1
     * also checks that link.
     */
    private static final String ALARM_READERS = "SELECT r.alarm_id = a.id, ys_id, operator_name, alarm_type, alarm_level FROM alarm_msg_reader r JOIN alarm a ORDER BY alarm_type, ys_id";

    @Before
    public void reset() throws Exception {
        // The context and its consumer threads are shared by all tests, so state is cleared before
        // each one.
        RunningService.reset();
    }

    @Test
    public void deviceAlarmAlarmsTheOwnersWhoseSwitchIsOnAndMailsThoseWhoAreNotified() throws Exception {
        push("{\"msgType\":0,\"sn\":\"SN001\",\"alarmTypeId\":101,\"msgDetail\":\"{\\\"k\\\":\\\"v\\\"}\",\"time\":1765000000000}");

        // The stored msg is msgDetail with the sn added, and gmt_create takes the job's time.
        assertRows("[1 1 {\"k\":\"v\",\"sn\":\"SN001\"} 1765000000000]", "SELECT id, device_id, msg, gmt_create FROM alarm");
        // op also owns device 1 but gets no reader row, and operator_name stays null.
        assertRows("[1 u1 null 101 1, 1 u2 null 101 1]", ALARM_READERS);
        // Only one mail arrives, although u1 and u2 both get reader rows.
        assertEquals("u1@myacs.test", recipient(mails(1)[0]));
    }

    @Test
    public void malformedUnknownAndOwnerlessMessagesAreDroppedAndTheNextIsTaken() throws Exception {
        push("{not json");
        push("{\"msgType\":999,\"sn\":\"SN001\",\"alarmTypeId\":101}");
        push("{\"msgType\":0,\"sn\":\"NO-OWNERS\",\"alarmTypeId\":101,\"msgDetail\":\"{}\"}");
        push("{\"msgType\":0,\"sn\":\"SN001\",\"alarmTypeId\":101,\"msgDetail\":\"{}\"}");

        // A single row means the three earlier jobs left nothing behind and the consumer still
        // took the fourth.
        assertRows("[1 {\"sn\":\"SN001\"}]", "SELECT device_id, msg FROM alarm");
    }

    @Test
    public void deviceAddedLogsToTheOperatorsAncestorsNamingTheMemberBelow() throws Exception {
        push("{\"msgType\":202,\"logId\":7,\"deviceId\":1,\"operatorId\":\"u1\",\"msgDetail\":\"{}\"}");

        // Each ancestor in root,mgr gets a row naming the member below it: mgr sees User One, root
        // sees Manager.
        assertRows("[7 mgr User One Device 402, 7 root Manager Device 402]", LOG_READERS);
    }

    @Test
    public void deviceDeletedLogsToFormerOwnersAndAncestorsAndAlarmsThoseWith102On() throws Exception {
        push("{\"msgType\":203,\"logId\":8,\"deviceId\":1,\"operatorId\":\"op\",\"operatorIp\":\"10.0.0.9\",\"time\":1765000000000,"
                + "\"msgDetail\":\"{\\\"before\\\":\\\"u1,u2,op\\\",\\\"deviceName\\\":\\\"Office PBX,PBX two,Op PBX\\\",\\\"sn\\\":\\\"SN001\\\"}\"}");

        // The before and deviceName lists pair by position, so u1 and u2 read under their own
        // device names. op, the operator, gets no row.
        assertRows("[8 u1 #admin Office PBX 203, 8 u2 #admin PBX two 203, 8 mgr Operator Device 403, 8 root Manager Device 403]", LOG_READERS);
        assertRows("[1 u1 #admin 102 1]", ALARM_READERS);
        assertEquals("u1@myacs.test", recipient(mails(1)[0]));
    }

    /** The 104 switch alone decides 105 and 106: a105 and a106 are ignored. */
    @Test
    public void deviceMovedLogsAndAlarmsTheMovedOutAndTheMovedInButTheOperator() throws Exception {
        push("{\"msgType\":401,\"logId\":9,\"deviceId\":1,\"operatorId\":\"op\",\"operatorIp\":\"10.0.0.9\",\"time\":1765000000000,"
                + "\"msgDetail\":\"{\\\"before\\\":\\\"u1,u2,op\\\",\\\"after\\\":\\\"op,mgr,root\\\",\\\"deviceName\\\":\\\"Office PBX,PBX two,Op PBX\\\",\\\"sn\\\":\\\"SN001\\\"}\"}");

        // u1 and u2, in before only, get 204. mgr and root, in after only, get 205. op is in both
        // lists and gets nothing.
        assertRows("[9 u1 #admin Office PBX 204, 9 u2 #admin PBX two 204, 9 mgr #admin Device 205, 9 root #admin Device 205]", LOG_READERS);
        // Each alarm row has level 2, and only mgr and u1 get one.
        assertRows("[1 mgr #admin 105 2, 1 u1 #admin 106 2]", ALARM_READERS);
    }

    @Test
    public void tunnelOperatedLogsToTheOtherDirectOwnersUnderTheirOwnDeviceNames() throws Exception {
        push("{\"msgType\":209,\"logId\":10,\"deviceId\":1,\"operatorId\":\"op\",\"msgDetail\":\"{}\"}");

        // op is left out, and no ancestor rows appear for this job.
        assertRows("[10 u1 #admin Office PBX 209, 10 u2 #admin PBX two 209]", LOG_READERS);
    }

    @Test
    public void generateShipsPairsEachOwnerWithTheMemberBelowItTheOperatorOrTheAdmin() {
        AlarmLogServiceImpl service = new AlarmLogServiceImpl();

        // c is last in the chain a,b,c, so it pairs with the operator x. b and a pair with the
        // next member, and z, which is not in the chain, pairs with 2016.
        List<OwnerOperator> ships = service.generateShips(new String[] { "c", "b", "a", "z" }, new String[] { "a", "b", "c" }, "x");
        assertEquals("[OwnerOperatorShip [ysId=c, operatorId=x], OwnerOperatorShip [ysId=b, operatorId=c], "
                + "OwnerOperatorShip [ysId=a, operatorId=b], OwnerOperatorShip [ysId=z, operatorId=2016]]", ships.toString());

        // With a null chain, every owner pairs with 2016.
        ships = service.generateShips(new String[] { "a" }, null, "x");
        assertEquals("[OwnerOperatorShip [ysId=a, operatorId=2016]]", ships.toString());
    }
}
