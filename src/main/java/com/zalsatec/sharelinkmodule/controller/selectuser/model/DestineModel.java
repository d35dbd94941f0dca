/*
 * Holds one destination from a user, team or org search, builds it from JSON with fromJson or
 * fromJsonArray, and converts it into AssignModel targets. agentType drives the mapping: "org"
 * becomes targetType 1, "team" 2 and "user" 3. toAssign and toAssignUser build a single named
 * target with type 1. toAssignList builds id-based targets for type 0 entries and email or mobile
 * targets (1001 or 1000) for other types. Each static method first calls PatchProxy.proxy and
 * returns its result when isSupported is true.
 */
package com.zalsatec.sharelinkmodule.controller.selectuser.model;

import android.text.TextUtils;

import com.zalsatec.baselibrary.model.link.AssignModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DestineModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String agentType;
    private String email;
    /**
     * Holds -1 when the JSON had no id that optLong could read, because of fromJson's default.
     */
    private long id;
    private String mobile;
    private String name;
    /**
     * fromJson always sets 0. toAssignList treats any other value as a contact given only by email
     * or mobile and skips the id path for it.
     */
    private int type = 0;

    public static DestineModel fromJson(JSONObject jSONObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject}, null, changeQuickRedirect, true, 7793, new Class[]{JSONObject.class}, DestineModel.class);
        if (proxy.isSupported) {
            return (DestineModel) proxy.result;
        }
        DestineModel destineModel = new DestineModel();
        // Android's optLong falls back to -1 and optString to an empty string when a key is
        // absent, so a sparse object still yields a model instead of throwing.
        destineModel.setId(jSONObject.optLong("id", -1));
        destineModel.setAgentType(jSONObject.optString("agentType"));
        destineModel.setEmail(jSONObject.optString("email"));
        destineModel.setMobile(jSONObject.optString("mobile"));
        destineModel.setName(jSONObject.optString("name"));
        // Parsed entries are type 0, so toAssignList maps them by id.
        destineModel.setType(0);
        return destineModel;
    }

    public static List<DestineModel> fromJsonArray(JSONArray jSONArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONArray}, null, changeQuickRedirect, true, 7792, new Class[]{JSONArray.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList destineModels = new ArrayList();
        // The result keeps the JSON array's order, one model per index.
        for (int i = 0; i < jSONArray.length(); i++) {
            destineModels.add(fromJson(jSONArray.optJSONObject(i)));
        }
        return destineModels;
    }

    public static AssignModel toAssign(DestineModel destineModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{destineModel}, null, changeQuickRedirect, true, 7795, new Class[]{DestineModel.class}, AssignModel.class);
        if (proxy.isSupported) {
            return (AssignModel) proxy.result;
        }
        AssignModel assignModel = new AssignModel();
        // The id is stored as text, e.g. id 42 becomes "42", and an entry parsed without an id
        // gives "-1".
        assignModel.targetValue = String.valueOf(destineModel.getId());
        assignModel.type=1;
        if (TextUtils.equals(destineModel.getAgentType(), "user")) {
            assignModel.targetType = 3;
            // For users the email is the display name; the name is used when the email is empty or
            // null.
            if (!TextUtils.isEmpty(destineModel.getEmail())) {
                assignModel.targetName =destineModel.getEmail();
            } else {
                assignModel.targetName=destineModel.getName();
            }
        } else if (TextUtils.equals(destineModel.getAgentType(), "team")) {
            assignModel.targetType=2;
            assignModel.targetName=destineModel.getName();
        } else if (TextUtils.equals(destineModel.getAgentType(), "org")) {
            assignModel.targetType=1;
            assignModel.targetName=destineModel.getName();
        }
        return assignModel;
    }

    public static List<AssignModel> toAssignList(List<DestineModel> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 7794, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList assignModels = new ArrayList();
        // Unlike toAssign, this sets neither targetName nor type, only targetValue and targetType.
        for (DestineModel destineModel : list) {
            AssignModel assignModel = new AssignModel();
            // Type 0 is id-based, like toAssign. For example, type 0 with agentType "team" and id
            // 7 gives targetValue "7" and targetType 2.
            if (destineModel.getType() == 0) {
                assignModel.targetValue=String.valueOf(destineModel.getId());

                if (TextUtils.equals(destineModel.getAgentType(), "user")) {
                    assignModel.targetType = 3;
                } else if (TextUtils.equals(destineModel.getAgentType(), "team")) {
                    assignModel.targetType = 2;
                } else if (TextUtils.equals(destineModel.getAgentType(), "org")) {
                    assignModel.targetType = 1;
                }
            } else {
                // Email wins over mobile. For example, an empty email with mobile "12345" gives
                // targetValue "12345" and targetType 1000. When both are empty, the model is still
                // added with targetValue and targetType unset.
                if (!TextUtils.isEmpty(destineModel.getEmail())) {
                    assignModel.targetValue=destineModel.getEmail();
                    assignModel.targetType = 1001;
                } else if (!TextUtils.isEmpty(destineModel.getMobile())) {
                    assignModel.targetValue=destineModel.getMobile();
                    assignModel.targetType = 1000;
                }
            }
            assignModels.add(assignModel);
        }
        return assignModels;
    }

    public static AssignModel toAssignUser(DestineModel model) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 7796, new Class[]{DestineModel.class}, AssignModel.class);
        if (proxy.isSupported) {
            return (AssignModel) proxy.result;
        }
        // Always builds a user target (type 3) whatever agentType holds; otherwise it matches
        // toAssign's user branch.
        AssignModel assignModel = new AssignModel();
        assignModel.targetValue = String.valueOf(model.getId());
        assignModel.type = 1;
        assignModel.targetType = 3;
        if (!TextUtils.isEmpty(model.getEmail())) {
            assignModel.targetName = model.getEmail();
        } else {
            assignModel.targetName = model.getName();
        }
        return assignModel;
    }

    public String getAgentType() {
        return this.agentType;
    }

    public String getEmail() {
        return this.email;
    }

    public long getId() {
        return this.id;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
