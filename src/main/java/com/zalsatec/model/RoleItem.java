/*
 * Builds RoleItem objects from a fastjson array of role objects, each carrying a background color,
 * name, role id and privilege id.
 */
package com.zalsatec.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class RoleItem {
    public String bgColor;

    public String name;

    public int roleId;

    public String privilegeId;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<RoleItem> parseList(JSONArray array) {
        // Because this is a static call, PatchProxy gets a null target; a supported result
        // replaces the whole parse.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 6640, new Class[]{JSONArray.class}, List.class);
        if(result.isSupported) {
            return (List) result.result;
        }
        // A null array yields an empty list rather than null.
        if (array == null) {
            return new ArrayList<>();
        }

        List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Each element must be a JSONObject, or the cast throws ClassCastException.
            JSONObject roleJson = (JSONObject) array.get(i);

            RoleItem item = new RoleItem();
            // Missing string keys become empty strings and missing int keys become 0, so
            // {"name":"Admin","roleId":3} gives name Admin and roleId 3, with bgColor and
            // privilegeId empty.
            item.bgColor = roleJson.getString("bgColor") != null ? roleJson.getString("bgColor") : "";

            int uid = roleJson.getIntValue("uid");

            item.name = roleJson.getString("name") != null ? roleJson.getString("name") : "";

            item.roleId = roleJson.getIntValue("roleId");

            String roleName = roleJson.getString("roleName") != null ? roleJson.getString("roleName") : "";

            int allowedMask = roleJson.getIntValue("allowedMask");

            String privliegeName = roleJson.getString("privilegeName") != null ? roleJson.getString("privilegeName") : "";

            item.privilegeId = roleJson.getString("privilegeId") != null ? roleJson.getString("privilegeId") : "";

            items.add(item);
        }
        return items;
    }
}
