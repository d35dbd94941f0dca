/*
 * Holds the details of one file attached to an approval as a plain data bean: every field is an
 * int or String that starts at its Java default (0 or null) and changes only through its setter.
 * Getters hand back exactly what was stored, with no checks or conversion, so any parsing or
 * formatting of these values happens in the code that fills or reads the bean.
 */
package com.zalsatec.approvalmodule.modle;

import java.io.Serializable;

/**
 * Serializable with only int and String fields, so an entry can be written and read back whole
 * through Java object serialization.
 */
public class ApprovalFileEntry implements Serializable {
    private int access_mode;
    /**
     * An int, so it can hold values up to 2147483647; it is stored independently of size, and
     * nothing here keeps the two in step.
     */
    private int bytes;
    private String deliveryCode;
    private String deliveryCreator;
    private int deliveryCreatorUid;
    private String deliveryMtime;
    private String downloadUrl;
    private String expiration;
    private String hash;
    private String mimeType;
    private String name;
    private String neid;
    private int nsid;
    private String path;
    private int pathType;
    private String rev;
    /**
     * Kept as text, unlike bytes, so its format is whatever the caller put in.
     */
    private String size;
    private int type;
    private String updateTime;
    private String updateUserName;

    /**
     * The getter keeps the underscore of the field name, so bean-style tools see the property as
     * access_mode rather than accessMode.
     */
    public int getAccess_mode() {
        return access_mode;
    }

    public int getBytes() {
        return bytes;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public String getDeliveryCreator() {
        return deliveryCreator;
    }

    public int getDeliveryCreatorUid() {
        return deliveryCreatorUid;
    }

    public String getDeliveryMtime() {
        return deliveryMtime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getHash() {
        return hash;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public String getNeid() {
        return neid;
    }

    public int getNsid() {
        return nsid;
    }

    public String getPath() {
        return path;
    }

    public int getPathType() {
        return pathType;
    }

    public String getRev() {
        return rev;
    }

    public String getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    /**
     * Setters store the value as given; no range or null check is made, so a null String simply
     * clears the field.
     */
    public void setAccess_mode(int access_mode) {
        this.access_mode = access_mode;
    }

    public void setBytes(int bytes) {
        this.bytes = bytes;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public void setDeliveryCreator(String deliveryCreator) {
        this.deliveryCreator = deliveryCreator;
    }

    public void setDeliveryCreatorUid(int deliveryCreatorUid) {
        this.deliveryCreatorUid = deliveryCreatorUid;
    }

    public void setDeliveryMtime(String deliveryMtime) {
        this.deliveryMtime = deliveryMtime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeid(String neid) {
        this.neid = neid;
    }

    public void setNsid(int nsid) {
        this.nsid = nsid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
