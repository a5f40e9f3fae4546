/*
 * Holds the SMTP connection settings read through EmailSettingDao: host, port, sender address and
 * password, all as strings.
 */
package com.ys.myacs.dao.bean;

public class EmailSetting {

    private String smtpHost;

    /**
     * Stored as text; nothing here checks that it is numeric.
     */
    private String smtpPort;

    private String smtpEmail;

    private String smtpPsw;

    public String getSmtpHost() {
        return smtpHost;
    }

    /**
     * Setter parameters use snake_case while fields and getters use camelCase; reflection binds by
     * method name, so the parameter names have no effect on binding.
     */
    public void setSmtpHost(String smtp_host) {
        this.smtpHost = smtp_host;
    }

    public String getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(String smtp_port) {
        this.smtpPort = smtp_port;
    }

    public String getSmtpEmail() {
        return smtpEmail;
    }

    public void setSmtpEmail(String smtp_email) {
        this.smtpEmail = smtp_email;
    }

    public String getSmtpPsw() {
        return smtpPsw;
    }

    public void setSmtpPsw(String smtp_psw) {
        this.smtpPsw = smtp_psw;
    }

    public EmailSetting() {

    }

    public EmailSetting(String smtpHost, String smtpPort, String smtpEmail, String smtpPsw) {
        this.smtpHost = smtpHost;
        this.smtpPort = smtpPort;
        this.smtpEmail = smtpEmail;
        this.smtpPsw = smtpPsw;
    }

    @Override
    public String toString() {
        return "EmailSetting{" + "smtpHost='" + smtpHost + '\'' + ", smtpPort='" + smtpPort + '\'' + ", smtpEmail='" + smtpEmail + '\'' + ", smtpPsw='" + smtpPsw + '\'' + '}';
    }

}
