/*
 * Turns a fastjson array of role records into RoleInfo objects, one per element in order, copying
 * bgColor, name, roleId and privilegeId. Missing string fields become empty strings. The Robust
 * patch proxy is asked first and may return its own result instead.
 */
package com.zalsatec.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:角色权限信息 的 Model
 */
public class RoleInfo {
    public int roleId;
    public String name;
    public String privilegeId;
    public String bgColor;
    /**
     * Hook that the Robust patch proxy consults each time parseList runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<RoleInfo> parseList(JSONArray obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 6622, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null array yields an empty list rather than null.
        if (obj == null) {
            return new ArrayList<>();
        }
        List<RoleInfo> list = new ArrayList<>();
        for (int i = 0; i < obj.size(); i++) {
            // Each element must be a JSONObject, or the cast throws ClassCastException.
            JSONObject jsonObject = (JSONObject) obj.get(i);
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.bgColor = (jsonObject.getString("bgColor") != null) ? jsonObject.getString("bgColor") : "";
            jsonObject.getIntValue("uid");
            roleInfo.name = (jsonObject.getString("name") != null) ? jsonObject.getString("name") : "";
            // getIntValue returns 0 when roleId is absent, so a missing id reads as 0.
            roleInfo.roleId = jsonObject.getIntValue("roleId");
            if (jsonObject.getString("roleName") != null) {
                jsonObject.getString("roleName");
            }
            jsonObject.getIntValue("allowedMask");
            if (jsonObject.getString("privilegeName") != null) {
                jsonObject.getString("privilegeName");
            }
            roleInfo.privilegeId = (jsonObject.getString("privilegeId") != null) ? jsonObject.getString("privilegeId") : "";
            list.add(roleInfo);
        }
        return list;
    }

}
