/*
 * Holds one process as a serializable bean, including its approver lists and applicable users,
 * with getters and setters that store and return values without copying or checking them.
 */
package com.zalsatec.filepublishmodule.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 流程返回的对象
 */

public class ProcessEntity implements Serializable {
    /**
     * Constant so previously serialized instances still deserialize while the fields stay
     * compatible; changing it causes InvalidClassException on old data.
     */
    private static final long serialVersionUID = 8799132185555779739L;
    public static ChangeQuickRedirect changeQuickRedirect;

    private long id;
    private String name;
    private int approveMod;
    /**
     * checked is the only boolean and defaults to false; its accessor is isChecked rather than
     * getChecked, following bean naming for booleans.
     */
    private boolean checked;
    private int status;
    /**
     * applicableUserNames is an array while applicableUsers is a single String; nothing here keeps
     * the two consistent.
     */
    private String[] applicableUserNames;
    private String applicableUsers;
    /**
     * approvers and approverNames are separate lists and no code aligns their lengths or order, so
     * index i of one need not match index i of the other; serializing also needs the assigned list
     * instances to be serializable, as ArrayList is, since the declared List type does not
     * guarantee it.
     */
    private List<Long> approvers;
    private List<String> approverNames;
    private int useTag;
    private String tags;
    private long neid;
    private String nsid;
    private String path;
    private long mtime;
    private long ctime;
    /**
     * region_id keeps its underscore in its accessors getRegion_id and setRegion_id, so bean-style
     * tools see the property under that name.
     */
    private int region_id;

    /**
     * Returns the stored array itself, so a caller that writes into it changes this entity too.
     */
    public String[] getApplicableUserNames() {
        return applicableUserNames;
    }

    public String getApplicableUsers() {
        return applicableUsers;
    }

    public int getApproveMod() {
        return approveMod;
    }

    public List<String> getApproverNames() {
        return approverNames;
    }

    /**
     * Returns the list that was set, not a copy, and null until setApprovers is called.
     */
    public List<Long> getApprovers() {
        return approvers;
    }

    public long getCtime() {
        return ctime;
    }

    public long getId() {
        return id;
    }

    public long getMtime() {
        return mtime;
    }

    public String getName() {
        return name;
    }

    public long getNeid() {
        return neid;
    }

    public String getNsid() {
        return nsid;
    }

    public String getPath() {
        return path;
    }

    public int getRegion_id() {
        return region_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public int getUseTag() {
        return useTag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setApplicableUserNames(String[] applicableUserNames) {
        this.applicableUserNames = applicableUserNames;
    }

    public void setApplicableUsers(String applicableUsers) {
        this.applicableUsers = applicableUsers;
    }

    public void setApproveMod(int approveMod) {
        this.approveMod = approveMod;
    }

    public void setApproverNames(List<String> approverNames) {
        this.approverNames = approverNames;
    }

    public void setApprovers(List<Long> approvers) {
        this.approvers = approvers;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeid(long neid) {
        this.neid = neid;
    }

    public void setNsid(String nsid) {
        this.nsid = nsid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUseTag(int useTag) {
        this.useTag = useTag;
    }
}
