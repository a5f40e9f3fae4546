/*
 * Declares per-user lookups: nickname, notify flag, notify email, and the notify email together
 * with its language.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.EmailLanguage;

import org.apache.ibatis.annotations.Param;

public interface UserDao {

    String queryNickName(String ys_id);

    int queryEnableNotify(String ysId);

    String queryNotifyEmail(@Param("id") String id);

    EmailLanguage queryEmailLanguage(@Param("id") String id);
}
