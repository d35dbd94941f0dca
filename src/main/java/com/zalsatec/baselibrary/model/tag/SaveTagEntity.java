/*
 * Parses tag entries of type 2 from a JSON response into serializable objects. Each object holds a
 * name, a description and three behavior codes, for delete, download and link creation. fromJson
 * walks the "tags" array and keeps every type-2 element in array order. It sets neither
 * emailStrategy nor active, so those stay 0 and null unless a caller sets them. Like the other
 * factories in this package, it first defers to PatchProxy and returns the patched result when
 * isSupported.
 */
package com.zalsatec.baselibrary.model.tag;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveTagEntity implements Serializable {
    private String name;
    private String describe;
    private int deleteBehavior;
    private int downloadBehavior;
    private int createLinkBehavior;
    private int emailStrategy;
    private String active;


    /**
     * Never returns null from its own body. A null object, a missing "tags" array or an array with
     * no type-2 entries all yield an empty mutable list.
     */
    public static List<SaveTagEntity> fromJson(JSONObject object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 1881, new Class[]{JSONObject.class}, List.class);
        if (result.isSupported) {
            return (List<SaveTagEntity>) result.result;
        }
        if (object == null) {
            return new ArrayList<>();
        }
        List<SaveTagEntity> tags = new ArrayList<>();
        JSONArray json = object.optJSONArray("tags");
        if (json != null) {
            // Each element is handled in its own try block. A non-object element is logged and
            // skipped, and the tags already collected are kept.
            for (int i = 0; i < json.length(); i++) {
                try {
                    JSONObject item = json.getJSONObject(i);
                    item.optInt("id");
                    String name = item.optString("name");
                    item.optString("originName");
                    int type = item.optInt("type");
                    // Only type 2 is kept here, while ClassificationTagEntity.fromJson picks type
                    // 4 from the same "tags" key.
                    if (type == 2) {
                        SaveTagEntity entity = new SaveTagEntity();
                        entity.setName(name);
                        // The JSON key is "description", but the value is stored in the describe
                        // field.
                        entity.setDescribe(item.optString("description"));
                        // A missing behavior key gives -1 instead of optInt's usual 0, so "not
                        // provided" stays distinct from an explicit 0. The download and
                        // link-creation codes below follow the same rule.
                        entity.setDeleteBehavior(item.optInt("deleteBehavior", -1));
                        entity.setDownloadBehavior(item.optInt("downloadBehavior", -1));
                        entity.setCreateLinkBehavior(item.optInt("createLinkBehavior", -1));
                        tags.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        return tags;
    }

    public String getActive() {
        return active;
    }

    public int getCreateLinkBehavior() {
        return createLinkBehavior;
    }

    public int getDeleteBehavior() {
        return deleteBehavior;
    }

    public String getDescribe() {
        return describe;
    }

    public int getDownloadBehavior() {
        return downloadBehavior;
    }

    public int getEmailStrategy() {
        return emailStrategy;
    }

    public String getName() {
        return name;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setCreateLinkBehavior(int createLinkBehavior) {
        this.createLinkBehavior = createLinkBehavior;
    }

    public void setDeleteBehavior(int deleteBehavior) {
        this.deleteBehavior = deleteBehavior;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDownloadBehavior(int downloadBehavior) {
        this.downloadBehavior = downloadBehavior;
    }

    public void setEmailStrategy(int emailStrategy) {
        this.emailStrategy = emailStrategy;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Hook passed to PatchProxy.proxy in fromJson; the parsing body runs only when the proxy
     * result is not isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
