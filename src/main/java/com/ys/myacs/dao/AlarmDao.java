/*
 * Declares the alarm persistence calls: saving one alarm, batch-saving the rows that link it to
 * users, and loading alarm settings by sn or by device id.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.AlarmMsg;
import com.ys.myacs.dao.bean.AlarmMsgReader;
import com.ys.myacs.dao.bean.DevOwnerSettings;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AlarmDao {

    /**
     * Returns void, so a generated id can only reach the caller through msg itself, via its setId.
     */
    void insertAlarmAndGetId(AlarmMsg msg);

    void batchInsertAlarmMsgReader(List<AlarmMsgReader> list);

    List<DevOwnerSettings> queryDirectAlarmSettings(@Param("sn") String sn);

    List<DevOwnerSettings> queryAllAlarmSettings(@Param("device_id") long deviceId);
}
