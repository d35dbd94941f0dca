/*
 * Holds one approval resource record as a Serializable bean with no logic of its own. A few public
 * fields are read and written directly, while twenty private fields sit behind one getter and one
 * setter each. Its lists link to MultiApprover levels, Approver entries and FileEntity files, and
 * nothing here checks or copies values.
 */
package com.zalsatec.approval.entry;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.ExchangeMultiApprover;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 权限审批资源信息
 */
public class ApprovalResourceEntry implements Serializable {
    /**
     * Static Robust slot, null by default; no method in this class passes it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These public fields have no getter or setter pair, so callers read and write them directly.
     */
    public String channelName;
    public String exchangePath;
    public String recever;
    /**
     * multiApprovers uses MultiApprover from this package, while exchangeMultiApprovers uses the
     * separate ExchangeMultiApprover type; the two lists are independent and either may be null.
     */
    public List<MultiApprover> multiApprovers;
    public List<ExchangeMultiApprover> exchangeMultiApprovers;

    /**
     * Getters return the stored value unchanged: numbers read 0 and strings and lists read null
     * until a setter runs, so callers must null-check getApproverList and getApproverFileList.
     */
    public long getAccountId() {
        return accountId;
    }

    public int getApprovalSystem() {
        return approvalSystem;
    }

    public String getApprovalSystemName() {
        return approvalSystemName;
    }

    public int getApproveMode() {
        return approveMode;
    }

    public List<FileEntity> getApproverFileList() {
        return approverFileList;
    }

    public List<Approver> getApproverList() {
        return approverList;
    }

    public int getApproverSource() {
        return approverSource;
    }

    public int getDeleteThreshold() {
        return deleteThreshold;
    }

    public int getDownloadThreshold() {
        return downloadThreshold;
    }

    public int getFileDeniedMask() {
        return fileDeniedMask;
    }

    public long getId() {
        return id;
    }

    public int getIsOverAuth() {
        return isOverAuth;
    }

    public int getMask() {
        return mask;
    }

    public String getMtime() {
        return mtime;
    }

    public int getNamespaceType() {
        return namespaceType;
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

    public int getPathDeniedMask() {
        return pathDeniedMask;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters store the argument as given with no range or null check; the list setters keep the
     * caller's list reference, so later changes to that list show through the getter.
     */
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setApprovalSystem(int approvalSystem) {
        this.approvalSystem = approvalSystem;
    }

    public void setApprovalSystemName(String approvalSystemName) {
        this.approvalSystemName = approvalSystemName;
    }

    public void setApproveMode(int approveMode) {
        this.approveMode = approveMode;
    }

    public void setApproverFileList(List<FileEntity> approverFileList) {
        this.approverFileList = approverFileList;
    }

    public void setApproverList(List<Approver> approverList) {
        this.approverList = approverList;
    }

    public void setApproverSource(int approverSource) {
        this.approverSource = approverSource;
    }

    public void setDeleteThreshold(int deleteThreshold) {
        this.deleteThreshold = deleteThreshold;
    }

    public void setDownloadThreshold(int downloadThreshold) {
        this.downloadThreshold = downloadThreshold;
    }

    public void setFileDeniedMask(int fileDeniedMask) {
        this.fileDeniedMask = fileDeniedMask;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsOverAuth(int isOverAuth) {
        this.isOverAuth = isOverAuth;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public void setNamespaceType(int namespaceType) {
        this.namespaceType = namespaceType;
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

    public void setPathDeniedMask(int pathDeniedMask) {
        this.pathDeniedMask = pathDeniedMask;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * With no serialVersionUID declared, the JVM derives one from the class shape, so adding,
     * removing or renaming a field stops earlier serialized instances from being read back.
     */
    private long accountId;

    private int approvalSystem;
    private String approvalSystemName;
    private int approveMode;
    private List<FileEntity> approverFileList;
    private List<Approver> approverList;
    private int approverSource;
    private int deleteThreshold;
    private int downloadThreshold;
    private int fileDeniedMask;
    private long id;
    /**
     * isOverAuth is an int rather than a boolean, and the mask and threshold fields are plain ints
     * carried as received.
     */
    private int isOverAuth;
    private int mask;
    /**
     * mtime stays a String and is never parsed here.
     */
    private String mtime;
    private int namespaceType;
    private long neid;
    private String nsid;
    private String path;
    private int pathDeniedMask;
    private int status;

}
