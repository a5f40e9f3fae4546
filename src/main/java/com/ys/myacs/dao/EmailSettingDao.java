/*
 * Declares a single no-argument query returning the SMTP settings as one EmailSetting.
 */
package com.ys.myacs.dao;

import com.ys.myacs.dao.bean.EmailSetting;

public interface EmailSettingDao {
    EmailSetting queryEmailSetting();
}
