/*
 * Builds classification tags from three sources: an approval-file classification, a JSON response
 * and secret info. A classification tag is a TagEntity that also carries a color and an integer
 * weight. Each static factory first asks PatchProxy whether a patched body is registered through
 * changeQuickRedirect, and returns that result when isSupported. Otherwise it copies the source
 * fields into a new instance through the inherited setters and this class's own setters.
 */
package com.zalsatec.baselibrary.model.tag;

import com.zalsatec.baselibrary.model.ApprovalFileClassification;
import com.zalsatec.baselibrary.model.SecretInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassificationTagEntity extends TagEntity {
    /**
     * 标签颜色
     */
    private String color;
    /**
     * 标签权重
     */
    private int weight;

    /**
     * Copies the tag name, color, weight and tag id from the classification. Type and originName
     * are not set, so they keep their defaults of 0 and null. The argument must be non-null,
     * because it is dereferenced without a check.
     */
    public static ClassificationTagEntity fromApprovalFileClassification(
            ApprovalFileClassification classification) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classification}, null, changeQuickRedirect, true, 1880, new Class[]{ApprovalFileClassification.class}, ClassificationTagEntity.class);
        if (result.isSupported) {
            return (ClassificationTagEntity) result.result;
        }
        ClassificationTagEntity classificationTag = new ClassificationTagEntity();
        classificationTag.setName(classification.getTagName());
        classificationTag.setColor(classification.getTagColor());
        classificationTag.setWeight(classification.getWeight());
        classificationTag.setId(classification.getTagId());
        return classificationTag;
    }

    /**
     * Scans the "tags" array and returns only the first element whose "type" is 4; any later
     * type-4 entries are ignored. Returns null for a null object, for a missing or non-array
     * "tags" value, or when the array has no type-4 entry.
     */
    public static ClassificationTagEntity fromJson(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 1878, new Class[]{JSONObject.class}, ClassificationTagEntity.class);
        if (result.isSupported) {
            return (ClassificationTagEntity) result.result;
        }
        if (obj == null) {
            return null;
        }
        JSONArray json = obj.optJSONArray("tags");

        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                // An element that is not a JSON object makes getJSONObject throw. The exception is
                // printed and the scan moves on to the next index instead of aborting.
                try {
                    JSONObject item = json.getJSONObject(i);
                    // optInt yields 0 when "type" is absent or cannot be read as a number, so such
                    // entries never match 4.
                    int type = item.optInt("type");
                    if (type == 4) {
                        ClassificationTagEntity entity = new ClassificationTagEntity();
                        entity.setId(item.optInt("id"));
                        entity.setOriginName(item.optString("originName"));
                        entity.setName(item.optString("name"));
                        entity.setType(type);
                        entity.setColor(item.optString("color"));
                        entity.setWeight(item.optInt("weight"));
                        return entity;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Maps the file-secret id and name to the tag id and name, and copies the weight and tag
     * color. Type and originName stay at their defaults. secretInfo must be non-null.
     */
    public static ClassificationTagEntity fromSecretInfo(SecretInfo secretInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{secretInfo}, null, changeQuickRedirect, true, 1879, new Class[]{SecretInfo.class}, ClassificationTagEntity.class);
        if (result.isSupported) {
            return (ClassificationTagEntity) result.result;
        }
        ClassificationTagEntity classificationTag = new ClassificationTagEntity();
        classificationTag.setId(secretInfo.getFileSecretId());
        classificationTag.setName(secretInfo.getFileSecretName());
        classificationTag.setWeight(secretInfo.getWeight());
        classificationTag.setColor(secretInfo.getTagColor());
        return classificationTag;
    }


    public String getColor() {
        return color;
    }

    public int getWeight() {
        return weight;
    }


    public void setColor(String color) {
        this.color = color;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }


    /**
     * Shared hook passed to every PatchProxy.proxy call in this class. The method bodies run only
     * when the proxy result is not marked isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
