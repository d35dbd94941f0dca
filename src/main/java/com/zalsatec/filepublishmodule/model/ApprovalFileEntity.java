/*
 * Holds one file entry of an approval as a serializable bean whose setters store values unchecked;
 * it also carries an optional FileEntity reference, which Java serialization writes together with
 * the other fields.
 */
package com.zalsatec.filepublishmodule.model;

import com.zalsatec.baselibrary.model.FileEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ApprovalFileEntity implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept constant so serialized instances stay readable while the fields remain compatible; a
     * changed value makes old data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 569029493551541032L;

    private long id;
    private long approvalId;
    private int regionId;
    private String path;
    private long mtime;
    /**
     * size is a String and bytes a long; the class never derives one from the other, so they can
     * disagree when set separately.
     */
    private String size;
    private long bytes;
    private int status;
    private String tags;
    private String name;
    private String mimeType;
    /**
     * Serializing an instance whose fileEntity is non-null needs FileEntity to be Serializable,
     * otherwise ObjectOutputStream throws NotSerializableException; a null reference serializes
     * without trouble.
     */
    private FileEntity fileEntity;

    public long getApprovalId() {
        return approvalId;
    }

    public long getBytes() {
        return bytes;
    }

    public FileEntity getFileEntity() {
        return fileEntity;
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

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public void setApprovalId(long approvalId) {
        this.approvalId = approvalId;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    /**
     * Stores the reference itself, so later changes to that FileEntity are visible through
     * getFileEntity.
     */
    public void setFileEntity(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
