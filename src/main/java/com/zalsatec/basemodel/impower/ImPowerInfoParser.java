/*
 * Builds ImPowerInfo permission entries from JSON that may spell keys in snake_case or camelCase.
 * parse fills the agent id, id, type and name through chains of fallback keys, copying any value
 * that is non-zero or non-empty. The fallback chain depends on whether the agent is a user,
 * another named type or an organization. It then copies privilege and status fields. Privilege ids
 * above SELF_DEFINED_PRIVILEGE_ID are resolved against the custom privileges cached by
 * SelfDefinePrivilegeManager. parseList applies parse to each array element in order.
 */
package com.zalsatec.basemodel.impower;

import android.text.TextUtils;

import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baselibrary.model.impower.PermissionItem;
import com.zalsatec.baselibrary.util.common.PrivilegeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImPowerInfoParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ImPowerInfo parse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 2778,
                new Class[]{JSONObject.class}, ImPowerInfo.class);
        if (result.isSupported) {
            return (ImPowerInfo) result.result;
        }
        ImPowerInfo powerInfo = new ImPowerInfo();
        // optInt returns 0 for a missing key, so a zero or absent agentId falls back to agent_id;
        // the same rule picks id or auth_id below.
        if (jsonObject.optInt("agentId") == 0) {
            powerInfo.agentId = jsonObject.optInt("agent_id");
        } else {
            powerInfo.agentId = jsonObject.optInt("agentId");
        }
        if (jsonObject.optInt("id") == 0) {
            powerInfo.id = jsonObject.optInt("auth_id");
        } else {
            powerInfo.id = jsonObject.optInt("id");
        }

        // Unlike the numeric keys, the snake_case agent_type is preferred here and camelCase
        // agentType is the fallback.
        if (!TextUtils.isEmpty(jsonObject.optString("agent_type"))) {
            powerInfo.agentType = jsonObject.optString("agent_type");
        } else {
            powerInfo.agentType = jsonObject.optString("agentType");
        }
        // A user's name is tried from user_name, then agent_name, then userName. A still-zero
        // agent id is tried from user_id, then uid.
        if ("user".equals(powerInfo.agentType)) {
            if (!TextUtils.isEmpty(jsonObject.optString("user_name"))) {
                powerInfo.agentName = jsonObject.optString("user_name");
            } else if (!TextUtils.isEmpty(jsonObject.optString("agent_name"))) {
                powerInfo.agentName = jsonObject.optString("agent_name");
            } else {
                powerInfo.agentName = jsonObject.optString("userName");
            }
            if (powerInfo.agentId == 0) {
                powerInfo.agentId = jsonObject.optInt("user_id");
            }
            if (powerInfo.agentId == 0) {
                powerInfo.agentId = jsonObject.optInt("uid");
            }
        } else {
            // Any non-empty type other than "org" takes its name from agent_name, or from name
            // when agent_name is empty.
            if (!TextUtils.isEmpty(powerInfo.agentType) && !TextUtils.equals(powerInfo.agentType, "org")) {
                if (jsonObject.optString("agent_name").isEmpty()) {
                    powerInfo.agentName = jsonObject.optString("name");
                } else {
                    powerInfo.agentName = jsonObject.optString("agent_name");
                }
            } else {
                // An empty type is treated as an organization. For {"orgId":7,"orgName":"Sales"},
                // id and agentId both become 7, agentType becomes "org", and agentName is "Sales".
                // The name falls back to agent_name, then name.
                if (powerInfo.id == 0) {
                    powerInfo.id = jsonObject.optInt("orgId");
                }
                if (powerInfo.agentId == 0) {
                    powerInfo.agentId = jsonObject.optInt("orgId");
                }
                powerInfo.agentType = "org";
                powerInfo.agentName = jsonObject.optString("orgName");
                if (TextUtils.isEmpty(powerInfo.agentName)) {
                    powerInfo.agentName = jsonObject.optString("agent_name");
                }
                if (TextUtils.isEmpty(powerInfo.agentName)) {
                    powerInfo.agentName = jsonObject.optString("name");
                }
            }
        }

        powerInfo.email = jsonObject.optString("email");
        powerInfo.path = jsonObject.optString("path");
        powerInfo.privilegeId = jsonObject.optInt("privilege_id");
        powerInfo.privilegeName = jsonObject.optString("privilege_name");
        // authName is derived from the privilege name here and may be replaced below for custom
        // privileges.
        powerInfo.authName = PrivilegeHelper.getAuthName(powerInfo.privilegeName);
        powerInfo.allowMask = jsonObject.optInt("allowed_mask_new");
        powerInfo.denied_mask = jsonObject.optInt("denied_mask");
        powerInfo.isSubteamInheritable = jsonObject.optBoolean("is_subteam_inheritable");
        powerInfo.isSubFolderInheritable = jsonObject.optBoolean("is_subfolder_inheritable");
        powerInfo.profileColor = jsonObject.optString("profile_color");
        powerInfo.status = jsonObject.optInt("status");
        powerInfo.active = jsonObject.optBoolean("active");
        powerInfo.ineffective = jsonObject.optBoolean("ineffective");
        powerInfo.freeze = jsonObject.optBoolean("freeze");
        // Custom privilege ids are looked up in the cached list. A hit replaces both privilegeName
        // and authName with the item's name. A miss, which includes the case where the list has
        // not loaded yet, only sets isSelfDefinedPrivilege.
        if (powerInfo.privilegeId > ImPowerInfo.SELF_DEFINED_PRIVILEGE_ID) {
            PermissionItem item = SelfDefinePrivilegeManager.getInstance().findPrivilege(powerInfo.privilegeId);
            if (null != item) {
                powerInfo.authName = powerInfo.privilegeName = item.name;
            } else {
                powerInfo.isSelfDefinedPrivilege = true;
            }
        }

        return powerInfo;
    }

    /**
     * Keeps array order with one entry per element; an empty array gives an empty list.
     */
    public static ArrayList<ImPowerInfo> parseList(JSONArray jsonArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonArray}, null, changeQuickRedirect, true, 2779,
                new Class[]{JSONArray.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<ImPowerInfo>) result.result;
        }
        ArrayList<ImPowerInfo> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(parse(jsonArray.optJSONObject(i)));
        }
        return list;
    }
}
