/*
 * Serializable description of a transfer channel: its name, comment, string creation and
 * modification times, and the FTP address, port and credentials, exposed through plain getters and
 * setters that store values unchecked.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ExchangeChannel implements Serializable{

    /**
     * Static, so it is shared by every instance and left out of Java serialization; no method in
     * this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String comment;//备注
    private String ctime;
    private String id;
    private String mtime;
    private String name;//通道名称
    private String ftpAddress;//传输通道地址
    private String ftpUsername;
    /**
     * Held as plain text; the class keeps the default Object toString, which does not print it,
     * but serialization writes it with the other fields.
     */
    private String ftpPassword;
    /**
     * Stays 0 until setFtpPort is called.
     */
    private int ftpPort;




    public String getComment() {
        return comment;
    }

    public String getCtime() {
        return ctime;
    }

    public String getFtpAddress() {
        return ftpAddress;
    }

    public String getFtpPassword() {
        return ftpPassword;
    }

    public int getFtpPort() {
        return ftpPort;
    }

    public String getFtpUsername() {
        return ftpUsername;
    }

    public String getId() {
        return id;
    }

    public String getMtime() {
        return mtime;
    }

    public String getName() {
        return name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setFtpAddress(String ftpAddress) {
        this.ftpAddress = ftpAddress;
    }

    public void setFtpPassword(String ftpPassword) {
        this.ftpPassword = ftpPassword;
    }

    public void setFtpPort(int ftpPort) {
        this.ftpPort = ftpPort;
    }

    public void setFtpUsername(String ftpUsername) {
        this.ftpUsername = ftpUsername;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setName(String name) {
        this.name = name;
    }



}
