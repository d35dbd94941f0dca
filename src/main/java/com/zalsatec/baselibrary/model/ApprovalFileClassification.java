/*
 * Serializable value object for one classification tag on an approval file resource: resource id,
 * hex colour string, tag id, name and weight, exposed only through plain getters and setters with
 * no validation.
 */
package com.zalsatec.baselibrary.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ApprovalFileClassification implements Serializable {
    /**
     * Robust hot-patch redirect slot; no method in this class passes it to PatchProxy, so every
     * accessor runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long neid;
    ///< 资源id
    private String tagColor;
    ///< 分类颜色（16进制颜色码）
    private int tagId;
    ///< 分类id
    private String tagName;
    ///< 分类名字
    private int weight;
    ///< 分类权重

    public long getNeid() {
        return neid;
    }

    public String getTagColor() {
        return tagColor;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public int getWeight() {
        return weight;
    }

    public void setNeid(long neid) {
        this.neid = neid;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
