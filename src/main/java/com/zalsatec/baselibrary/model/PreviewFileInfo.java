/*
 * Plain serializable bean describing one previewable file: its path, times, section number,
 * checked flag and an arbitrary tag object. Its fields are public and are also exposed through
 * getters and setters, which read and write them directly with no checks.
 */
package com.zalsatec.baselibrary.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class PreviewFileInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -1834154371413713960L;
    public boolean isChecked;
    /**
     * Has a getter but no setter, so it can be set only by assigning the public field.
     */
    public boolean isVedio;
    public String lastModified;
    /**
     * Can hold any object; serializing this bean throws NotSerializableException if a non-null tag
     * is not Serializable.
     */
    public Object mTag;
    /**
     * Has no accessor and is read and written only as a public field.
     */
    public int mType;
    public String path;
    public int section;
    public String time;

    public String getLastModified() {
        return this.lastModified;
    }

    public String getPath() {
        return this.path;
    }

    public int getSection() {
        return this.section;
    }

    public Object getTag() {
        return this.mTag;
    }

    public String getTime() {
        return this.time;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public boolean isVedio() {
        return this.isVedio;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
