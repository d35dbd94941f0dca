/*
 * Mutable permission entry with a name, an id, allowed and denied bit masks, a selected flag and a
 * status. It is built either from a JSON object or from a label resource. Both routes start from
 * selected false, allowedMask 0 and status 0 and then fill in their own fields.
 */
package com.zalsatec.baselibrary.model.impower;

import com.zalsatec.baselibrary.ContextBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class PermissionItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public boolean selected;
    public int allowedMask;
    /** The bits the privilege denies (set by the grant setting screen). */
    public int deniedMask;
    public int status;
    public int id;

    /**
     * Reads only id, name and allowed_mask; selected, status and deniedMask keep their defaults.
     * optInt gives 0 for a missing key, so {"id":3} yields id 3 with allowedMask 0.
     */
    public static PermissionItem fromJson(JSONObject jSONObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jSONObject}, null, changeQuickRedirect, true, 1870, new Class[]{JSONObject.class}, PermissionItem.class);
        if (proxy.isSupported) {
            return (PermissionItem) proxy.result;
        }
        PermissionItem permissionItem = new PermissionItem();
        permissionItem.id = jSONObject.optInt("id");
        permissionItem.name = jSONObject.optString("name");
        permissionItem.allowedMask = jSONObject.optInt("allowed_mask");
        return permissionItem;
    }

    public PermissionItem() {
        this.selected = false;
        this.allowedMask = 0;
        this.status = 0;
    }

    /**
     * Looks up the name text for labelRes through ContextBase.getInstance(), so that instance must
     * exist before this runs. allowedMask ends up equal to allowed.
     */
    public PermissionItem(int labelRes, int allowed, int id) {
        this.selected = false;
        this.allowedMask = 0;
        this.status = 0;
        this.name = ContextBase.getInstance().getString(labelRes);
        this.allowedMask = allowed;
        this.id = id;
    }

}
