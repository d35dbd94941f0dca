/*
 * Maps server favourite-group JSON to Serializable FavoriteGroup objects holding a name, a group
 * id and an item count. The JSONArray overload hands each element, in order, to the JSONObject
 * overload. That overload fills the fields through the setters and substitutes a localised label
 * when the name is empty. Both parsers first let a Robust hot patch take over via PatchProxy.
 */
package com.zalsatec.baselibrary.model;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteGroup implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = -3913969796533934781L;

    private String mName;
    private int mGroupId;
    private int mQuantity;

    public FavoriteGroup() {

    }

    /**
     * Returns a new list with one group per array element, so an empty array yields an empty list;
     * the elements are expected to be JSON objects.
     */
    public static List<FavoriteGroup> fromJson(JSONArray json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 1729,
                new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<FavoriteGroup>) result.result;
        }
        List<FavoriteGroup> favoriteList = new ArrayList<FavoriteGroup>();
        for (int i = 0; i < json.length(); i++) {
            favoriteList.add(FavoriteGroup.fromJson(json.optJSONObject(i)));
        }

        return favoriteList;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public String getName() {
        return mName;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setGroupId(int groupId) {
        mGroupId = groupId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    public FavoriteGroup(String name, int groupId, int quantity) {
        mName = name;
        mGroupId = groupId;
        mQuantity = quantity;
    }

    /**
     * 将服务器返回的JSONObject解析为FavoriteGroup
     */
    public static FavoriteGroup fromJson(JSONObject object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 1730,
                new Class[]{JSONObject.class}, FavoriteGroup.class);
        if (result.isSupported) {
            return (FavoriteGroup) result.result;
        }
        FavoriteGroup group = new FavoriteGroup();
        // The count comes from the "amount" key and the id from "favorite_id"; optInt turns either
        // key into 0 when it is missing.
        group.setQuantity(object.optInt("amount"));
        String name = object.optString("name");
        // A missing name key gives optString's empty string, so those entries also get the
        // R.string.not_groupped label from the application resources.
        if (StringUtils.isEmpty(name)) {
            name = ContextBase.getInstance().getResources().getString(R.string.not_groupped);
        }
        group.setName(name);
        group.setGroupId(object.optInt("favorite_id"));
        return group;
    }
}
