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

    /**
     * Never returns null: a null array gives an empty list. Every element must be a JSONObject, or
     * the cast throws.
     */
    public static List<RoleItem> parseList(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 6640, new Class[]{JSONArray.class}, List.class);
        if(result.isSupported) {
            return (List) result.result;
        }
        if (array == null) {
            return new ArrayList<>();
        }

        List<RoleItem> items = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject obj = (JSONObject) array.get(i);

            RoleItem item = new RoleItem();
            // Missing string keys become "", and missing int keys read as 0 through getIntValue.
            item.bgColor = obj.getString("bgColor") != null ? obj.getString("bgColor") : "";

            int uid = obj.getIntValue("uid");

            item.name = obj.getString("name") != null ? obj.getString("name") : "";

            item.roleId = obj.getIntValue("roleId");

            String roleName = obj.getString("roleName") != null ? obj.getString("roleName") : "";

            int allowedMask = obj.getIntValue("allowedMask");

            String privliegeName = obj.getString("privilegeName") != null ? obj.getString("privilegeName") : "";

            item.privilegeId = obj.getString("privilegeId") != null ? obj.getString("privilegeId") : "";

            items.add(item);
        }
        return items;
    }
}
