/*
 * Serializable bean for one receive rule. It holds an id, a member, a path, the sending namespace,
 * and the neid, nsid and int path type on the receiving side, plus creation and modification
 * times. Setters store values unchanged. Nothing here checks them or ties them together.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ReceiveRule implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Creation and modification times are both kept as unparsed Strings.
     */
    private String ctime;
    /**
     * The id is a String, so compare ids with equals rather than ==.
     */
    private String id;
    private String member;
    private String mtime;
    private String path;
    private String receiveNeid;
    private String receiveNsid;
    /**
     * An int that defaults to 0 when never set.
     */
    private int receivePathType;
    private String sendNamespace;

    public String getCtime() {
        return ctime;
    }

    public String getId() {
        return id;
    }

    public String getMember() {
        return member;
    }

    public String getMtime() {
        return mtime;
    }

    public String getPath() {
        return path;
    }

    public String getReceiveNeid() {
        return receiveNeid;
    }

    public String getReceiveNsid() {
        return receiveNsid;
    }

    public int getReceivePathType() {
        return receivePathType;
    }

    public String getSendNamespace() {
        return sendNamespace;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setReceiveNeid(String receiveNeid) {
        this.receiveNeid = receiveNeid;
    }

    public void setReceiveNsid(String receiveNsid) {
        this.receiveNsid = receiveNsid;
    }

    public void setReceivePathType(int receivePathType) {
        this.receivePathType = receivePathType;
    }

    public void setSendNamespace(String sendNamespace) {
        this.sendNamespace = sendNamespace;
    }
}
