/*
 * Serializable holder for fileSecretId, fileSecretName, tagColor and weight, set and read only
 * through plain accessors with no checks. OldVersionInfo keeps one as a field, so this class must
 * stay Serializable for that class to serialize.
 */
package com.zalsatec.baselibrary.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class SecretInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int fileSecretId;
    private String fileSecretName;
    private String tagColor;
    private int weight;

    public int getFileSecretId() {
        return this.fileSecretId;
    }

    public String getFileSecretName() {
        return this.fileSecretName;
    }

    public String getTagColor() {
        return this.tagColor;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setFileSecretId(int fileSecretId) {
        this.fileSecretId = fileSecretId;
    }

    public void setFileSecretName(String fileSecretName) {
        this.fileSecretName = fileSecretName;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
