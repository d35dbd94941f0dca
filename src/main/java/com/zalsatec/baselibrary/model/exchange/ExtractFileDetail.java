/*
 * Serializable bean for one file in an exchange. It holds the file's name, path and int path type,
 * the exchange task id, the launching user, a channel name, a creation time, a serial number, and
 * neid and nsid values. Each setter stores its value unchanged. Nothing checks or links the
 * fields, so any of them may be null.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ExtractFileDetail implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field name keeps the spelling channal, and its getter and setter match it.
     */
    private String channalName;
    /**
     * Creation time kept as an unparsed String.
     */
    private String ctime;
    private String exchangeTaskId;
    private String launchUser;
    private String name;
    private String neid;
    private String nsid;
    private String path;

    /**
     * An int that defaults to 0 when never set, unlike the String pathType in ExtractContent.
     */
    private int pathType;
    /**
     * Stored as a String, so leading zeros or letters are kept as given.
     */
    private String serialNumber;

    public String getChannalName() {
        return channalName;
    }

    public String getCtime() {
        return ctime;
    }

    public String getExchangeTaskId() {
        return exchangeTaskId;
    }

    public String getLaunchUser() {
        return launchUser;
    }

    public String getName() {
        return name;
    }

    public String getNeid() {
        return neid;
    }

    public String getNsid() {
        return nsid;
    }

    public String getPath() {
        return path;
    }

    public int getPathType() {
        return pathType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setChannalName(String channalName) {
        this.channalName = channalName;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setExchangeTaskId(String exchangeTaskId) {
        this.exchangeTaskId = exchangeTaskId;
    }

    public void setLaunchUser(String launchUser) {
        this.launchUser = launchUser;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeid(String neid) {
        this.neid = neid;
    }

    public void setNsid(String nsid) {
        this.nsid = nsid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
