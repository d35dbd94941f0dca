/*
 * Converts between a JSON object carrying a patch array and a list of PatchBox entries. parse
 * reads each array element's name, md5, url, patch rule and apk hash into a PatchBox, and toJSON
 * writes the same five keys back under the same array key. The list is the static patchBoxes
 * field, so it is shared by every instance and each parse replaces what the previous one stored.
 */
package com.zalsatec.hotfix;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class HotFixEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 5742591868259581247L;
    public static ArrayList<PatchBox> patchBoxes;

    /**
     * jSONObject must be non-null. A missing or empty patch array still replaces patchBoxes, with
     * an empty list, and a missing key inside an element leaves that PatchBox field null.
     */
    public static HotFixEntity parse(JSONObject jSONObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject}, null, changeQuickRedirect, true, 6110, new Class[]{JSONObject.class}, HotFixEntity.class);
        if (proxy.isSupported) {
            return (HotFixEntity) proxy.result;
        }
        HotFixEntity hotFixEntity = new HotFixEntity();
        PatchBox patchBox = null;
        ArrayList<PatchBox> boxes = new ArrayList<>();
        JSONArray patchArray = jSONObject.getJSONArray(HotFixConstants.patchesKey);
        if (patchArray != null && patchArray.size() > 0) {
            int i = 0;
            while (i < patchArray.size()) {
                JSONObject patchJson = patchArray.getJSONObject(i);
                String name = patchJson.getString(HotFixConstants.nameKey);
                String md5 = patchJson.getString(HotFixConstants.md5Key);
                String url = patchJson.getString(HotFixConstants.urlKey);
                String patchRule = patchJson.getString(HotFixConstants.patchRuleKey);
                String appHash = patchJson.getString(HotFixConstants.apkHashKey);
                patchBox = new PatchBox();
                patchBox.setName(name);
                patchBox.setMd5(md5);
                patchBox.setUrl(url);
                patchBox.setAppHash(appHash);
                patchBox.setPatchRule(patchRule);
                boxes.add(patchBox);
                i++;
            }
        }
        // The returned HotFixEntity holds no list of its own; callers read the patches from the
        // static field.
        patchBoxes = boxes;
        return hotFixEntity;
    }

    /**
     * patchBoxes must have been set by an earlier parse, since the loop reads it without a null
     * check; an empty list yields {"patch": []}.
     */
    public JSONObject toJSON() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6109, new Class[0], JSONObject.class);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        JSONObject json = new JSONObject();
        JSONArray patchArray = new JSONArray();
        for (int i = 0; i < patchBoxes.size(); i++) {
            PatchBox patchBox = patchBoxes.get(i);
            JSONObject patchJson = new JSONObject();
            patchJson.put(HotFixConstants.nameKey, patchBox.getName());
            patchJson.put(HotFixConstants.urlKey, patchBox.getUrl());
            patchJson.put(HotFixConstants.md5Key, patchBox.getMd5());
            patchJson.put(HotFixConstants.patchRuleKey, patchBox.getPatchRule());
            patchJson.put(HotFixConstants.apkHashKey, patchBox.getAppHash());
            patchArray.add(patchJson);
        }
        json.put(HotFixConstants.patchesKey, patchArray);
        return json;
    }
}
