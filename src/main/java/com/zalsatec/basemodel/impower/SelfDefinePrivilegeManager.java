/*
 * Caches the custom privilege definitions as a lazily created singleton. The first getInstance
 * call builds the instance, whose constructor immediately requests the first 200 privileges. The
 * response callback refills the shared list. findPrivilege and getPrivilegeList read that list, so
 * before a successful response arrives they see it empty. reload repeats the same request.
 */
package com.zalsatec.basemodel.impower;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.SelfDefinePrivilegeRequest;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.impower.PermissionItem;
import com.zalsatec.constants.ResponseKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SelfDefinePrivilegeManager {
    private static SelfDefinePrivilegeManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SelfDefinePrivilegeManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2780, new Class[0],
                SelfDefinePrivilegeManager.class);
        if (result.isSupported) {
            return (SelfDefinePrivilegeManager) result.result;
        }
        // Creation is done under the class lock so concurrent first calls build and load only one
        // instance.
        synchronized (SelfDefinePrivilegeManager.class) {
            if (null == instance) {
                instance = new SelfDefinePrivilegeManager();
            }
        }
        return instance;
    }

    /**
     * Filled only by the request callback; every reader shares this one list.
     */
    private List<PermissionItem> privilegeList;

    private SelfDefinePrivilegeManager() {
        privilegeList = new ArrayList<>();
        loadPrivileges();
    }

    private void loadPrivileges() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2783, new Class[0], void.class).isSupported) {
            return;
        }
        BaseRequest request = new SelfDefinePrivilegeRequest();
        // Only offset 0 with limit 200 is requested, so at most the first 200 privileges returned
        // are cached.
        request.addParam("offset", 0);
        request.addParam("limit", 200);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), jsonObject}, this, changeQuickRedirect, false, 2784,
                        new Class[]{int.class, org.json.JSONObject.class}, void.class).isSupported) {
                    return;
                }
                // Non-200 responses leave the previous contents in place.
                if (statusCode == 200) {
                    try {
                        // The list is cleared before parsing. A JSONException partway through
                        // leaves only the items parsed before the failure, or an empty list if the
                        // content array is missing.
                        privilegeList.clear();
                        JSONArray authList = jsonObject.getJSONArray(ResponseKeys.CONTENT);
                        for (int i=0;i <authList.length();++i) {
                            PermissionItem item = PermissionItem.fromJson(authList.getJSONObject(i));
                            privilegeList.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Starts a fresh request; the list changes only when its response arrives.
     */
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2781, new Class[0], void.class).isSupported) {
            return;
        }
        loadPrivileges();
    }

    /**
     * Returns the internal list itself, so callers see later reloads and share it with
     * findPrivilege.
     */
    public List<PermissionItem> getPrivilegeList() {
        return privilegeList;
    }

    /**
     * Linear scan returning the first item with a matching id, or null when none matches or the
     * list has not loaded.
     */
    public PermissionItem findPrivilege(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 2782,
                new Class[]{int.class}, PermissionItem.class);
        if (result.isSupported) {
            return (PermissionItem) result.result;
        }
        for (PermissionItem item: privilegeList) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }
}
