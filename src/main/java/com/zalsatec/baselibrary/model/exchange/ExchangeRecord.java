/*
 * Carries one exchange record: fastjson fills each field by name through its setter and callers
 * read it back through the getters, with no checking or conversion in between. Fields missing from
 * the server's answer keep Java defaults, so ints read 0, booleans false, and object and text
 * fields null. Being Serializable, the record can only be written whole when ExchangePersonnel,
 * ExtractContent and ExchangeContent are Serializable too.
 */
package com.zalsatec.baselibrary.model.exchange;

import java.io.Serializable;

/**
 * One send or receive record of an exchange (ferry) between networks, as the server lists it
 * (read with fastjson). type 0 is a send record and 1 a receive record; ctime and mtime are
 * millisecond times as text.
 */
public class ExchangeRecord implements Serializable {
    private String id;
    /**
     * 0 send, 1 receive; a record whose type is absent from the answer keeps the default 0 and
     * therefore reads as a send record.
     */
    private int type;
    private int status;
    private int elseStatus;
    private int mode;
    private int channelType;
    private String channelName;
    private String extractCode;
    private String serialNumber;
    private int filenum;
    private int sendNamespace;
    private String sendPath;
    /**
     * The snapshot's ids are kept as text, so a caller that needs numbers must parse them itself.
     */
    private String snapshotNeid;
    private String snapshotNsid;
    private String receiverOriginal;
    /**
     * These three nested objects are null when the answer lacks them, so read their fields only
     * after a null check.
     */
    private ExchangePersonnel sender;
    private ExtractContent extract;
    private ExchangeContent exchangeContent;
    /**
     * Both times are text; convert them with Long.parseLong before comparing or formatting, which
     * throws NumberFormatException on null or non-numeric text, so guard records that lack them.
     */
    private String ctime;
    private String mtime;
    /**
     * Both switches read false when the answer omits them, the same as a switch sent as off.
     */
    private boolean approveSwitch;
    private boolean scanSwitch;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw code; only 0 and 1 are named by this class, and other values pass through
     * unchanged.
     */
    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getElseStatus() {
        return this.elseStatus;
    }

    public void setElseStatus(int elseStatus) {
        this.elseStatus = elseStatus;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getChannelType() {
        return this.channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getExtractCode() {
        return this.extractCode;
    }

    public void setExtractCode(String extractCode) {
        this.extractCode = extractCode;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getFilenum() {
        return this.filenum;
    }

    public void setFilenum(int filenum) {
        this.filenum = filenum;
    }

    public int getSendNamespace() {
        return this.sendNamespace;
    }

    public void setSendNamespace(int sendNamespace) {
        this.sendNamespace = sendNamespace;
    }

    public String getSendPath() {
        return this.sendPath;
    }

    public void setSendPath(String sendPath) {
        this.sendPath = sendPath;
    }

    public String getSnapshotNeid() {
        return this.snapshotNeid;
    }

    public void setSnapshotNeid(String snapshotNeid) {
        this.snapshotNeid = snapshotNeid;
    }

    public String getSnapshotNsid() {
        return this.snapshotNsid;
    }

    public void setSnapshotNsid(String snapshotNsid) {
        this.snapshotNsid = snapshotNsid;
    }

    public String getReceiverOriginal() {
        return this.receiverOriginal;
    }

    public void setReceiverOriginal(String receiverOriginal) {
        this.receiverOriginal = receiverOriginal;
    }

    public ExchangePersonnel getSender() {
        return this.sender;
    }

    public void setSender(ExchangePersonnel sender) {
        this.sender = sender;
    }

    public ExtractContent getExtract() {
        return this.extract;
    }

    public void setExtract(ExtractContent extract) {
        this.extract = extract;
    }

    public ExchangeContent getExchangeContent() {
        return this.exchangeContent;
    }

    public void setExchangeContent(ExchangeContent exchangeContent) {
        this.exchangeContent = exchangeContent;
    }

    public String getCtime() {
        return this.ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMtime() {
        return this.mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    /**
     * The is-prefix follows the JavaBeans rule for boolean properties, so serializers map these
     * getters to approveSwitch and scanSwitch.
     */
    public boolean isApproveSwitch() {
        return this.approveSwitch;
    }

    public void setApproveSwitch(boolean approveSwitch) {
        this.approveSwitch = approveSwitch;
    }

    public boolean isScanSwitch() {
        return this.scanSwitch;
    }

    public void setScanSwitch(boolean scanSwitch) {
        this.scanSwitch = scanSwitch;
    }
}
