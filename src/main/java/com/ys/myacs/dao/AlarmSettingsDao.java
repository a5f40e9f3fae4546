/*
 * Declares one query loading DevOwnerSettings rows for an array of users.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.DevOwnerSettings;

import java.util.List;

public interface AlarmSettingsDao {

    List<DevOwnerSettings> queryAlarmSettings(String[] users);
}
