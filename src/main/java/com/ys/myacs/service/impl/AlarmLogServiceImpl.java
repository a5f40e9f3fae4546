/*
 * Turns device events carried by an AlarmLogMessage (raw alarms, device added, deleted, moved,
 * tunnel operations) into per-user log-reader rows, alarm rows, alarm-reader rows and queued
 * emails. Each handler finds the users who must see the event from device owners and their
 * comma-separated ancestor chains, pairs each user with the operator name they are shown via
 * generateShips, and batch-inserts LogMsgReader rows. Alarm paths then call insertAlarmMsg, which
 * stores the alarm and writes its generated id back onto the message, before
 * insertAlarmMsgReaderAndPushEmail filters recipients by per-type switch and notify flag. The
 * message itself is mutable shared state: device id, detail, alarm id and alarm type are set on it
 * along the way, so call order matters.
 */
package com.ys.myacs.service.impl;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.common.Alarm;
import com.ys.myacs.common.Log;
import com.ys.myacs.dao.AlarmDao;
import com.ys.myacs.dao.AlarmSettingsDao;
import com.ys.myacs.dao.DevOwnerDao;
import com.ys.myacs.dao.GroupDeviceDao;
import com.ys.myacs.dao.LogDao;
import com.ys.myacs.dao.UserChainDao;
import com.ys.myacs.dao.UserDao;
import com.ys.myacs.dao.bean.AlarmMsg;
import com.ys.myacs.dao.bean.AlarmMsgReader;
import com.ys.myacs.dao.bean.DevOwner;
import com.ys.myacs.dao.bean.DevOwnerSettings;
import com.ys.myacs.dao.bean.LogMsgReader;
import com.ys.myacs.dao.bean.OwnerOperator;
import com.ys.myacs.dao.bean.UserFatherChain;
import com.ys.myacs.queue.bean.AlarmLogMessage;
import com.ys.myacs.queue.bean.EmailMessage;
import com.ys.myacs.service.AlarmLogService;
import com.ys.myacs.service.EmailService;
import com.ys.util.StringArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlarmLogServiceImpl implements AlarmLogService {

    private final Logger LOG = LoggerFactory.getLogger(getClass());
    @Autowired
    private AlarmDao alarmDao;
    @Autowired
    private UserChainDao userChainDao;
    @Autowired
    private DevOwnerDao devOwnerDao;
    @Autowired
    private LogDao logDao;
    @Autowired
    private UserDao userDao;
    @Autowired
    private GroupDeviceDao groupDeviceDao;
    @Autowired
    private AlarmSettingsDao alarmSettingsDao;
    @Autowired
    private EmailService emailService;
    /**
     * Operator name stored for log and alarm readers whose operator id is "2016", and for every
     * moved-in reader.
     */
    private static final String ADMIN = "#admin";
    /**
     * Generic device name used when the reader is not a direct owner and so has no device name of
     * their own.
     */
    private static final String DEVICE = "Device";

    @Override
    public void processDeviceAlarm(AlarmLogMessage msg) {

        LOG.info("processDeviceAlarm  msg :" + msg.toString());
        // The settings list doubles as the recipient list: each entry is a user tied to the device
        // by serial number, with their alarm switches.
        List<DevOwnerSettings> devOwnerSettings = alarmDao.queryDirectAlarmSettings(msg.getSn());
        if (devOwnerSettings.size() == 0) {
            LOG.info(" The device has no users to notify  ");
            return;
        }
        // get devid
        msg.setDeviceId(devOwnerSettings.get(0).getId());

        // Must run before insertAlarmMsg so the stored alarm detail and the emailed detail both
        // include the serial number.
        addSn2MsgDetail(msg);

        LOG.info("rebuild MsgDetail :" + msg.toString());

        insertAlarmMsg(msg);

        // An empty reader list selects the branch of insertAlarmMsgReaderAndPushEmail that
        // notifies every settings entry directly, with no operator name or IP.
        insertAlarmMsgReaderAndPushEmail(msg, devOwnerSettings, new ArrayList<LogMsgReader>());

    }

    /**
     * Parses msgDetail as a JSON object, adds the "sn" key and re-serialises it; a null parse
     * result (for example, no detail) becomes a map holding only "sn". If parsing throws, the
     * detail is left unchanged and only logged.
     */
    private void addSn2MsgDetail(AlarmLogMessage msg) {

        HashMap<String, String> map = null;
        try {
            map = JSON.parseObject(msg.getMsgDetail(), HashMap.class);
            if (map == null) {
                map = new HashMap<String, String>();
            }
            map.put("sn", msg.getSn());
            msg.setMsgDetail(JSON.toJSONString(map));
        } catch (Exception e) {

            LOG.error(e.toString());
            LOG.info("rebuild the msg  and msgDetail is invalid  :" + msg);

        }

    }

    @Override
    public void processDeviceAdded(AlarmLogMessage msg) {

        LOG.info("processDeviceAdded  msg :" + msg.toString());

        // With no chain for the operator nothing is logged; otherwise every ancestor in the chain
        // gets a reader row.
        String[] fatherChain = getFatherChain(msg.getOperatorId());
        if (fatherChain != null) {

            // Owners and chain are the same array, so each ancestor is paired with the member just
            // below it, and the last one with the operator. Example: chain "a,b" with operator
            // "op" gives a→b and b→op.
            List<OwnerOperator> ownerOperatorShips = generateShips(fatherChain, fatherChain, msg.getOperatorId());
            LOG.debug("generate ownerOperatorShips when device added : " + ownerOperatorShips.toString());

            if (ownerOperatorShips.size() > 0) {

                List<LogMsgReader> logMsgReaders = new ArrayList<LogMsgReader>();

                for (OwnerOperator o : ownerOperatorShips) {

                    LogMsgReader logMsgReader = new LogMsgReader();
                    logMsgReader.setLogType(Log.USERDEVICE_ADDED);
                    logMsgReader.setDeviceName(DEVICE);
                    logMsgReader.setOperatorName(getOperatorName(o.getOperatorId()));
                    logMsgReader.setLogId(msg.getLogId());
                    logMsgReader.setYsId(o.getYsId());

                    logMsgReaders.add(logMsgReader);
                }

                logDao.batchInsertLogMsgReader(logMsgReaders);
                LOG.info("Insert logMsgReaders :" + logMsgReaders.toString());

            }
        }

    }

    /**
     * Rewrites the log type in place only when type is USERDEVICE_ADDED; any other type returns
     * the list untouched. The same list instance is returned.
     */
    List<LogMsgReader> rebuildLogMsgReaders(List<LogMsgReader> logMsgReaders, int type) {

        switch (type) {
            case Log.USERDEVICE_ADDED:
                for (LogMsgReader logMsgReader : logMsgReaders) {
                    logMsgReader.setLogType(Log.USERDEVICE_ADDED);
                }

                break;
            default:
                break;
        }

        return logMsgReaders;

    }

    @Override
    public void processDeviceDeleted(AlarmLogMessage msg) {

        LOG.info("processDeviceDeleted  msg :" + msg.toString());

        //  get  old all owners 
        String[] allDevOwner = getAllOwnersExceptSelf(msg);
        if (allDevOwner == null) {
            return;
        }
        //get  operator's all father chain
        String[] fatherChain = getFatherChain(msg.getOperatorId());

        // pair each owner with the operator shown in its log
        List<OwnerOperator> ownerOperatorShips = generateShips(allDevOwner, fatherChain, msg.getOperatorId());

        Map<String, String> ownerDevNameMap = generateOwnerDevName(msg);//user-DevName

        // Direct owners are exactly the users in the "before" list of the detail, and they are the
        // only ones queried for alarm settings.
        String[] directOwners = getDirectOwners(ownerDevNameMap);

        if (ownerOperatorShips.size() > 0) {

            List<LogMsgReader> logMsgReaders = new ArrayList<LogMsgReader>();

            for (OwnerOperator o : ownerOperatorShips) {
                LogMsgReader logMsgReader = new LogMsgReader();

                // Direct owners are told their own device (by its own name) was deleted; ancestors
                // only see that a user's generic device was deleted.
                if (ownerDevNameMap.containsKey(o.getYsId())) {
                    logMsgReader.setLogType(Log.MYDEVICE_DELETED);
                    logMsgReader.setDeviceName(ownerDevNameMap.get(o.getYsId()));
                } else {
                    logMsgReader.setLogType(Log.USERDEVICE_DELETED);
                    logMsgReader.setDeviceName(DEVICE);
                }
                logMsgReader.setOperatorName(getOperatorName(o.getOperatorId()));
                logMsgReader.setLogId(msg.getLogId());
                logMsgReader.setYsId(o.getYsId());

                logMsgReaders.add(logMsgReader);
            }

            logDao.batchInsertLogMsgReader(logMsgReaders);

            LOG.info("Insert logMsgReader :" + logMsgReaders.toString());

            //Alarm
            msg.setAlarmTypeId(Alarm.DEVICE_DELETED);
            List<DevOwnerSettings> devOwnerSettings = alarmSettingsDao.queryAlarmSettings(directOwners);
            insertAlarmMsg(msg);
            // Only users who are both direct owners and log readers can get alarm readers and
            // emails, because the non-empty reader list selects the matching branch.
            insertAlarmMsgReaderAndPushEmail(msg, devOwnerSettings, logMsgReaders);

        }

    }

    /**
     * Returns the map keys in HashMap iteration order, so callers must not rely on ordering.
     */
    private String[] getDirectOwners(Map<String, String> userDevNameMap) {

        List<String> ownerList = new ArrayList<String>();
        for (Map.Entry<String, String> e : userDevNameMap.entrySet()) {

            ownerList.add(e.getKey());
        }

        String[] ownerArray = new String[ownerList.size()];
        return ownerList.toArray(ownerArray);
    }

    /**
     * Builds the set of former direct owners from the "before" list plus every ancestor in their
     * chains, then drops the operator. Example: before "u1,u2", u1 chain "a,b", u2 chain null,
     * operator "b" gives {u1,a,u2}. Null is returned when the DAO returns null or the set ends up
     * empty.
     */
    private String[] getAllOwnersExceptSelf(AlarmLogMessage msg) {

        Map<String, String> map = JSON.parseObject(msg.getMsgDetail(), HashMap.class);
        String[] ys_ids = map.get("before").split(",");

        List<UserFatherChain> fatherChains = devOwnerDao.queryDirectOwnersChains(ys_ids);

        if (fatherChains == null) {
            return null;
        }

        Iterator<UserFatherChain> it = fatherChains.iterator();
        // A set removes duplicates when several owners share ancestors.
        Set<String> ownersSet = new HashSet<String>();
        while (it.hasNext()) {

            UserFatherChain temp = it.next();
            ownersSet.add(temp.getYs_id());
            if (temp.getFather_chain() == null) {
                continue;
            }
            String[] fatherChainArray = temp.getFather_chain().split(",");
            for (String father : fatherChainArray) {
                ownersSet.add(father);
            }
        }

        // except operator, self
        ownersSet.remove(msg.getOperatorId());

        if (!ownersSet.isEmpty()) {

            String[] ownersArray = new String[ownersSet.size()];
            ownersSet.toArray(ownersArray);
            return ownersArray;
        }
        return null;

    }

    @Override
    public void processDeviceMoved(AlarmLogMessage msg) {

        // The detail must hold comma-separated "before" and "after" user lists, plus "deviceName"
        // used by generateOwnerDevName.
        HashMap<String, String> map = JSON.parseObject(msg.getMsgDetail(), HashMap.class);

        String[] beforeMoved = map.get("before").split(",");
        String[] afterMoved = map.get("after").split(",");

        // Argument order matters: the debug logs label (before, after) as moved-out users and
        // (after, before) as moved-in users.
        String[] movedOut = StringArrayUtils.removeSame(beforeMoved, afterMoved);

        LOG.debug("moveOut users:" + Arrays.toString(movedOut));

        String[] movedIn = StringArrayUtils.removeSame(afterMoved, beforeMoved);
        LOG.debug("moveIn users:" + Arrays.toString(movedIn));

        Map<String, String> ownerDevNameMap = generateOwnerDevName(msg);

        // One alarm row is shared by both moved-out and moved-in readers, so it is inserted once
        // before either branch sets an alarm type.
        insertAlarmMsg(msg);

        // processMovedOut runs first; processMovedIn then overwrites the message's alarm type, so
        // swapping them would tag moved-out readers with the moved-in type.
        processMovedOut(movedOut, msg, ownerDevNameMap);

        processMovedIn(movedIn, msg);

    }

    /**
     * Pairs users and names by position in the "before" and "deviceName" lists. Example: before
     * "u1,u2", deviceName "Cam,Door" gives {u1=Cam, u2=Door}.
     */
    private Map<String, String> generateOwnerDevName(AlarmLogMessage msg) {
        HashMap<String, String> map = JSON.parseObject(msg.getMsgDetail(), HashMap.class);
        String[] beforeMoved = map.get("before").split(",");
        String[] deviceName = map.get("deviceName").split(",");

        Map<String, String> ownerDevNameMap = new HashMap<String, String>();
        for (int i = 0; i < beforeMoved.length; i++) {
            ownerDevNameMap.put(beforeMoved[i], deviceName[i]);
        }
        LOG.debug("generate userDevNameMap:" + ownerDevNameMap.toString());

        return ownerDevNameMap;
    }

    private void processMovedIn(String[] movedIn, AlarmLogMessage msg) {
        LOG.info("processDevMovedIn  msg :" + msg.toString());
// 数组去除operator   直接给运营商插入log

        if (movedIn.length > 0) {

            // The operator is removed so the user who moved the device in gets no entry about
            // their own action.
            String[] self = new String[1];
            self[0] = msg.getOperatorId();

            movedIn = StringArrayUtils.removeSame(movedIn, self);

            List<LogMsgReader> lmrList = new ArrayList<LogMsgReader>();
            for (String m : movedIn) {
                // The operator name is always ADMIN for moved-in readers, whoever performed the
                // move.
                lmrList.add(new LogMsgReader(msg.getLogId(), m, ADMIN, DEVICE, Log.MYDEVICE_MOVED_IN));
            }

            if (lmrList.size() > 0) {

                logDao.batchInsertLogMsgReader(lmrList);
                LOG.info("Insert logMsgReader :" + lmrList.toString());
                //Alarm
                msg.setAlarmTypeId(Alarm.DEVICE_MOVED_IN);
                // Settings are queried only for moved-in users, so each reader can find its own
                // switches.
                List<DevOwnerSettings> devOwnerSettings = alarmSettingsDao.queryAlarmSettings(movedIn);
                insertAlarmMsgReaderAndPushEmail(msg, devOwnerSettings, lmrList);
            }

        }

    }

    private void processMovedOut(String[] movedOut, AlarmLogMessage msg, Map<String, String> userDevNameMap) {
        LOG.info("processDevMovedOut  msg :" + msg.toString());

        if (movedOut.length > 0) {

            String[] needLogIds = getNeedLogUsersWhenDevMoved(movedOut, msg);
            LOG.debug("The users need to log when device moved out:" + Arrays.toString(needLogIds));
            if (null != needLogIds && needLogIds.length > 0) {
                List<LogMsgReader> lmrList = new ArrayList<LogMsgReader>();

                // Users who moved out themselves get MYDEVICE_MOVED_OUT with their own device
                // name; ancestors who are not among them get USERDEVICE_MOVED_OUT with the generic
                // name.
                for (String n : needLogIds) {
                    int flag = 0;
                    for (String m : movedOut) {

                        if (n.equals(m)) {

                            lmrList.add(new LogMsgReader(msg.getLogId(), m, ADMIN, userDevNameMap.get(n), Log.MYDEVICE_MOVED_OUT));
                            flag = 1;
                            break;
                        }
                    }

                    if (flag == 0) {
                        lmrList.add(new LogMsgReader(msg.getLogId(), n, ADMIN, DEVICE, Log.USERDEVICE_MOVED_OUT));
                    }
                }

                logDao.batchInsertLogMsgReader(lmrList);

                LOG.info("Insert logMsgReader :" + lmrList.toString());

                //Alarm
                msg.setAlarmTypeId(Alarm.DEVICE_MOVED_OUT);

                // Alarm settings come from every former direct owner, but only those that also
                // have a reader row in lmrList are notified.
                String[] directOwners = getDirectOwners(userDevNameMap);
                List<DevOwnerSettings> devOwnerSettings = alarmSettingsDao.queryAlarmSettings(directOwners);
                insertAlarmMsgReaderAndPushEmail(msg, devOwnerSettings, lmrList);
            }

        }

    }

    /**
     * Returns moved-out users plus all their ancestors, minus the operator and the operator's own
     * ancestors. Example: moved out "u1" with chain "a,b", operator "x" with chain "a" gives u1
     * and b.
     */
    private String[] getNeedLogUsersWhenDevMoved(String[] movedOut, AlarmLogMessage msg) {

        List<String[]> chainsList = new ArrayList<String[]>();

        for (String m : movedOut) {

            String[] operatorFather = getFatherChain(m);
            if (operatorFather != null) {
                chainsList.add(operatorFather);
            }

        }

        // The moved-out users are added after their chains so they are part of the union even when
        // they have no chain.
        chainsList.add(movedOut);

        String[] allOwners = StringArrayUtils.union(chainsList);
        LOG.debug("allowners:" + Arrays.toString(allOwners));

        String[] operatorFather = getFatherChain(msg.getOperatorId());
        if (operatorFather == null) {
            // An empty array lets the operator alone be excluded when they have no chain.
            operatorFather = new String[0];
        }
        LOG.debug(" operatorFathers:" + Arrays.toString(operatorFather));

        List<String> operatorAndFather = new ArrayList<>();
        Collections.addAll(operatorAndFather, operatorFather);
        operatorAndFather.add(msg.getOperatorId());

        String[] operatorAndFatherArray = new String[operatorAndFather.size()];
        operatorAndFather.toArray(operatorAndFatherArray);
        LOG.debug(" operatorFathersArray:" + Arrays.toString(operatorAndFatherArray));

        return StringArrayUtils.removeSame(allOwners, operatorAndFatherArray);

    }

    @Override
    public void processTunnelOperated(AlarmLogMessage msg) {

        LOG.debug("processTunnelOperated  msg :" + msg.toString());

        // get   old all direct owners
        List<DevOwner> devOwners = devOwnerDao.queryDirectOwnersExceptYsId(msg.getDeviceId(), msg.getOperatorId());

        if (devOwners == null) {
            return;
        }

        //get  operator's all father chain
        String[] fatherChain = getFatherChain(msg.getOperatorId());
        // Without an operator chain no log is written, rather than falling back to "2016" pairs.
        if (fatherChain == null) {
            return;
        }

        List<OwnerOperator> ownerOperatorShips = generateShips(getDevOwnersFromList(devOwners), fatherChain, msg.getOperatorId());
        LOG.debug("generateShips when Insert logMsgReaders   :" + ownerOperatorShips.toString());

        if (ownerOperatorShips.size() > 0) {

            List<LogMsgReader> logMsgReaders = new ArrayList<LogMsgReader>();

            for (OwnerOperator ownerOperatorShip : ownerOperatorShips) {
                LogMsgReader logMsgReader = new LogMsgReader();
                logMsgReader.setLogId(msg.getLogId());
                logMsgReader.setYsId(ownerOperatorShip.getYsId());
                logMsgReader.setOperatorName(getOperatorName(ownerOperatorShip.getOperatorId()));
                // The log type is taken straight from the message type instead of a fixed
                // constant.
                logMsgReader.setLogType(msg.getMsgType());
                // Each owner sees the device under the name from their own group, looked up per
                // reader.
                logMsgReader.setDeviceName(groupDeviceDao.queryDeviceName(ownerOperatorShip.getYsId(), msg.getDeviceId()));
                logMsgReaders.add(logMsgReader);
            }

            logDao.batchInsertLogMsgReader(logMsgReaders);
            LOG.info("Insert logMsgReaders :" + logMsgReaders.toString());

        }
    }

    public String getOperatorName(String operatorId) {
        // The id "2016" is not looked up and always maps to the ADMIN name.
        if (operatorId.equals("2016")) {
            return ADMIN;
        }
        return userDao.queryNickName(operatorId);
    }

    /**
     * Filters recipients by their switch for the message's alarm type, which must equal 1, and
     * queues an email only when the user's notify flag is also 1. Requires alarmId and alarmTypeId
     * to be set on msg already.
     */
    private void insertAlarmMsgReaderAndPushEmail(AlarmLogMessage msg, List<DevOwnerSettings> devOwnerSettings, List<LogMsgReader> logMsgReaders) {

        List<AlarmMsgReader> amrList = new ArrayList<AlarmMsgReader>();
        List<EmailMessage> mmList = new ArrayList<EmailMessage>();

        LOG.info("--- insertAlarmMsgReaderAndPushEmail" + msg.toString());

        // With no log readers, every settings entry is a candidate, and the email carries no
        // operator name or IP but a device name looked up for that user.
        if (logMsgReaders.size() == 0) {
            for (DevOwnerSettings dos : devOwnerSettings) {
                if (dos.getSwitchMap().get(msg.getAlarmTypeId()) != null && dos.getSwitchMap().get(msg.getAlarmTypeId()) == 1) {
                    amrList.add(new AlarmMsgReader(msg.getAlarmId(), dos.getYsId(), null, msg.getAlarmTypeId(), Alarm.typeLevelMap.get(msg.getAlarmTypeId())));

                    if (enableNotify(dos.getYsId())) {
                        mmList.add(new EmailMessage(dos.getYsId(), msg.getAlarmTypeId(), msg.getMsgDetail(), null, groupDeviceDao.queryDeviceName(dos.getYsId(), msg.getDeviceId()), null, msg.getTime()));
                    }

                }
            }

        } else {
            // With log readers, only users present in both lists qualify. A user appearing twice
            // in either list gets duplicate alarm readers and emails.
            for (LogMsgReader logMsgReader : logMsgReaders) {

                for (DevOwnerSettings dos : devOwnerSettings) {

                    if (logMsgReader.getYsId().equals(dos.getYsId())) {
                        if (dos.getSwitchMap().get(msg.getAlarmTypeId()) != null && dos.getSwitchMap().get(msg.getAlarmTypeId()) == 1) {

                            amrList.add(new AlarmMsgReader(msg.getAlarmId(), logMsgReader.getYsId(), logMsgReader.getOperatorName(), msg.getAlarmTypeId(), Alarm.typeLevelMap.get(msg.getAlarmTypeId())));

                            if (enableNotify(dos.getYsId())) {
                                mmList.add(new EmailMessage(dos.getYsId(), msg.getAlarmTypeId(), msg.getMsgDetail(), logMsgReader.getOperatorName(), logMsgReader.getDeviceName(), msg.getOperatorIp(), msg.getTime()));
                            }

                        }

                    }
                }

            }

        }

        // Empty lists are skipped so no empty batch insert or queue push is made.
        if (amrList.size() > 0) {

            alarmDao.batchInsertAlarmMsgReader(amrList);
            LOG.info("Insert AlarmMsgReaders   :" + amrList.toString());

        }

        if (mmList.size() > 0) {

            emailService.pushMsg2EmailQueue(mmList);

        }

    }

    private boolean enableNotify(String ysId) {

        return userDao.queryEnableNotify(ysId) == 1;

    }

    /**
     * Inserts the alarm row and copies the generated id onto msg; later alarm readers depend on
     * this id, so it must run before insertAlarmMsgReaderAndPushEmail.
     */
    private void insertAlarmMsg(AlarmLogMessage msg) {

        AlarmMsg alarmMsg = new AlarmMsg(msg.getDeviceId(), msg.getMsgDetail(), msg.getOperatorIp(), msg.getTime(), msg.getOperatorId());
        alarmDao.insertAlarmAndGetId(alarmMsg);
        LOG.info("Insert alarmMsg  and return autoIncrease alarmId :" + alarmMsg.getId());

        msg.setAlarmId(alarmMsg.getId());

    }

    public String[] getDirectOwnersExceptYsId(long deviceId, String operatorId) {

        List<DevOwner> devOwners = devOwnerDao.queryDirectOwnersExceptYsId(deviceId, operatorId);
        return getDevOwnersFromList(devOwners);
    }

    /**
     * Same owner-plus-ancestor collection as getAllOwnersExceptSelf, but over all owner chains of
     * the given device, with the numeric operator id converted to a string before removal.
     */
    public String[] getAllOwnersExceptYsId(long deviceId, long operatorId) {

        List<UserFatherChain> fatherChains = devOwnerDao.queryAllOwnersChain(deviceId);

        if (fatherChains == null) {
            return null;
        }

        Iterator<UserFatherChain> it = fatherChains.iterator();
        Set<String> ownersSet = new HashSet<String>();
        while (it.hasNext()) {

            UserFatherChain temp = it.next();
            ownersSet.add(temp.getYs_id());
            if (temp.getFather_chain() == null) {
                continue;
            }
            String[] fatherChainArray = temp.getFather_chain().split(",");
            for (String father : fatherChainArray) {
                ownersSet.add(father);
            }
        }

        // except operator, self
        ownersSet.remove(Long.toString(operatorId));

        if (!ownersSet.isEmpty()) {

            String[] ownersArray = new String[ownersSet.size()];
            ownersSet.toArray(ownersArray);
            return ownersArray;
        }

        return null;
    }

    /**
     * Keeps the list order; an empty list gives an empty array.
     */
    public String[] getDevOwnersFromList(List<DevOwner> devOwners) {

        String[] devOwenerArray = new String[devOwners.size()];
        for (int i = 0; i < devOwenerArray.length; i++) {

            devOwenerArray[i] = devOwners.get(i).getYs_id();
        }

        return devOwenerArray;

    }

    /**
     * get operator's father chain
     *
     * @param ys_id
     * @return the comma separated chain split into ids, or null if none
     */
    public String[] getFatherChain(String ys_id) {

        String operatorFatherChain = userChainDao.getFatherChain(ys_id);
        if (null == operatorFatherChain) {
            return null;
        }

        return operatorFatherChain.split(",");

    }

    /**
     * Pairs each owner with the operator it sees: the next member below it in the chain,
     * the operator itself for the chain's last member, or the admin otherwise.
     */
    public List<OwnerOperator> generateShips(String[] ownerIds, String[] chain, String operatorId) {

        // Example: chain "a,b,c", operator "op": owner c pairs with op, owner a with b, owner x
        // with "2016".
        int ownerIdLength = ownerIds.length;
        List<OwnerOperator> ownerOperatorShips = new ArrayList<OwnerOperator>();

        if (chain == null) {
            for (String o : ownerIds) {
                ownerOperatorShips.add(new OwnerOperator(o, "2016"));
            }
        } else {
            for (int i = 0; i < ownerIdLength; i++) {

                int flag = 0;
                // The inner loop does not stop at the first match, so an owner appearing twice in
                // the chain gets one pair per occurrence.
                for (int j = chain.length - 1; j >= 0; j--) {

                    if (ownerIds[i].equals(chain[j])) {

                        flag = 1;
                        if (j == chain.length - 1) {
                            ownerOperatorShips.add(new OwnerOperator(ownerIds[i], operatorId));
                        } else {
                            ownerOperatorShips.add(new OwnerOperator(ownerIds[i], chain[j + 1]));
                        }
                    }
                }

                if (flag == 0) {
                    ownerOperatorShips.add(new OwnerOperator(ownerIds[i], "2016"));
                }
            }
        }

        return ownerOperatorShips;
    }

}
