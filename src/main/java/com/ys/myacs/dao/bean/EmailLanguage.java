/*
 * Holds a notify email address together with a language string, the result type of
 * UserDao.queryEmailLanguage.
 */
package com.ys.myacs.dao.bean;

public class EmailLanguage {

    private String notifyEmail;

    private String language;

    public String getNotifyEmail() {
        return notifyEmail;
    }

    public void setNotifyEmail(String notifyEmail) {
        this.notifyEmail = notifyEmail;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public EmailLanguage(String notifyEmail, String language) {
        this.notifyEmail = notifyEmail;
        this.language = language;
    }

    /**
     * Both fields stay null until set when this constructor is used.
     */
    public EmailLanguage() {
    }

    @Override
    public String toString() {
        return "EmailLanguage [notifyEmail=" + notifyEmail + ", language=" + language + "]";
    }
}
