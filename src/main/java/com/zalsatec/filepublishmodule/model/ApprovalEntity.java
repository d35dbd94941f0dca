/*
 * Holds one approval record as plain mutable state: each field has a matching getter and setter
 * with no checks, so any value, including a null string, is stored exactly as given, and the class
 * can be passed through Java serialization.
 */
package com.zalsatec.filepublishmodule.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ApprovalEntity implements Serializable {

    /**
     * Static hook of the type that other classes here pass to PatchProxy.proxy; no method in this
     * class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed so that serialized instances keep deserializing while the field layout stays
     * compatible; changing it makes previously serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8711978853528789233L;

    /**
     * Primitive fields default to 0 and String fields to null until their setters run, so a
     * freshly constructed entity reports 0 for id, status, mode and role.
     */
    private long id;
    private String actionId;
    private long neid;
    private String nsid;
    private long processId;
    /**
     * approvalMode, status, userRole and useTag are plain ints; nothing in this class limits them
     * to a set of values.
     */
    private int approvalMode;
    private String approvalName;
    private String appliComment;
    private int status;
    private int userRole;
    private String tags;
    /**
     * mtime is kept as a raw long with no unit conversion, so the getter returns exactly what the
     * setter received.
     */
    private long mtime;
    private String url;
    private int useTag;
    private String mimeType;

    public String getActionId() {
        return actionId;
    }

    public String getAppliComment() {
        return appliComment;
    }

    public int getApprovalMode() {
        return approvalMode;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getMtime() {
        return mtime;
    }

    public long getNeid() {
        return neid;
    }

    public String getNsid() {
        return nsid;
    }

    public long getProcessId() {
        return processId;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public int getUseTag() {
        return useTag;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setAppliComment(String appliComment) {
        this.appliComment = appliComment;
    }

    public void setApprovalMode(int approvalMode) {
        this.approvalMode = approvalMode;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public void setNeid(long neid) {
        this.neid = neid;
    }

    public void setNsid(String nsid) {
        this.nsid = nsid;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseTag(int useTag) {
        this.useTag = useTag;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
