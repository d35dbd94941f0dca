/*
 * Holds the common fields of a tag (id, original name, display name and type) plus a checked flag
 * for selection, and is the base of ClassificationTagEntity. from reads the four fields from JSON
 * using keys defined in ResultKeys, after the usual PatchProxy check. checked is never read from
 * JSON and starts out false.
 */
package com.zalsatec.baselibrary.model.tag;

import com.zalsatec.baselibrary.util.ResultKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

public class TagEntity implements Serializable {
    private int id;
    private String originName;
    private String name;
    private int type;
    private boolean checked;

    /**
     * Never assigned in this class, so it holds the int default of 0.
     */
    private static int TYPE_COMMON;

    /**
     * json must be non-null. Missing keys give 0 for id and type and an empty string for both
     * names, through the optInt and optString defaults.
     */
    public static TagEntity from(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 1882, new Class[]{JSONObject.class}, TagEntity.class);
        if (result.isSupported) {
            return (TagEntity) result.result;
        }
        TagEntity tag = new TagEntity();
        tag.id = json.optInt(ResultKeys.idKey2);
        tag.originName = json.optString(ResultKeys.originNameKey2);
        tag.name = json.optString(ResultKeys.nameKey2);
        tag.type = json.optInt(ResultKeys.typeKey2);
        return tag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginName() {
        return originName;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * True when type equals TYPE_COMMON, which as the field stands is 0. A tag parsed without a
     * type key also reads 0, so it counts as common.
     */
    public boolean isCommonTag() {
        return this.type == TYPE_COMMON;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setType(int type) {
        this.type = type;
    }


    public static ChangeQuickRedirect changeQuickRedirect;
}
