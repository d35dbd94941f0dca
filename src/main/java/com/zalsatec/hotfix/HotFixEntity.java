package com.zalsatec.hotfix;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The parsed list lives in the static patchBoxes, so all instances share it and every parse
 * replaces it.
 */
public class HotFixEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 5742591868259581247L;
    public static ArrayList<PatchBox> patchBoxes;

    /**
     * A missing or empty patch array still replaces patchBoxes with an empty list. Missing fields
     * in an entry become null strings, because fastjson getString returns null for absent keys.
     */
    public static HotFixEntity parse(JSONObject jSONObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject}, null, changeQuickRedirect, true, 6110, new Class[]{JSONObject.class}, HotFixEntity.class);
        if (proxy.isSupported) {
            return (HotFixEntity) proxy.result;
        }
        HotFixEntity hotFixEntity = new HotFixEntity();
        PatchBox patchBox = null;
        ArrayList<PatchBox> arrayList = new ArrayList<>();
        JSONArray jSONArray = jSONObject.getJSONArray(HotFixConstants.patchesKey);
        if (jSONArray != null && jSONArray.size() > 0) {
            int i = 0;
            while (i < jSONArray.size()) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                String string = jSONObject2.getString(HotFixConstants.nameKey);
                String string2 = jSONObject2.getString(HotFixConstants.md5Key);
                String string3 = jSONObject2.getString(HotFixConstants.urlKey);
                String string4 = jSONObject2.getString(HotFixConstants.patchRuleKey);
                String string5 = jSONObject2.getString(HotFixConstants.apkHashKey);
                patchBox = new PatchBox();
                patchBox.setName(string);
                patchBox.setMd5(string2);
                patchBox.setUrl(string3);
                // The apk_hash key is stored as the patch's appHash.
                patchBox.setAppHash(string5);
                patchBox.setPatchRule(string4);
                arrayList.add(patchBox);
                i++;
            }
        }
        patchBoxes = arrayList;
        return hotFixEntity;
    }

    /**
     * Writes the same keys that parse() reads, so the output can be parsed back. It throws if
     * parse() has never run, because patchBoxes is then null.
     */
    public JSONObject toJSON() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6109, new Class[0], JSONObject.class);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < patchBoxes.size(); i++) {
            PatchBox patchBox = patchBoxes.get(i);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(HotFixConstants.nameKey, patchBox.getName());
            jSONObject2.put(HotFixConstants.urlKey, patchBox.getUrl());
            jSONObject2.put(HotFixConstants.md5Key, patchBox.getMd5());
            jSONObject2.put(HotFixConstants.patchRuleKey, patchBox.getPatchRule());
            jSONObject2.put(HotFixConstants.apkHashKey, patchBox.getAppHash());
            jSONArray.add(jSONObject2);
        }
        jSONObject.put(HotFixConstants.patchesKey, jSONArray);
        return jSONObject;
    }
}
