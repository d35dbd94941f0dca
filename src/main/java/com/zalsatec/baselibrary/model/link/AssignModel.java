/*
 * Parses a JSON array of assignment entries into AssignModel objects, each holding a target value,
 * target name, target type and type.
 */
package com.zalsatec.baselibrary.model.link;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssignModel implements Serializable {
    /**
     * Robust hot-patch hook; fromJsonArray hands its call to PatchProxy first and returns the
     * patch's result when the patch supports the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String targetValue;

    public int targetType;

    public int type;

    public String targetName;

    public static List<AssignModel> fromJsonArray(JSONArray array) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 1872,
                new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<AssignModel>) result.result;
        }
        // A null array yields an empty list rather than null, so callers can iterate the result
        // directly.
        if (array == null) {
            return new ArrayList<>();
        }
        List<AssignModel> assignModels = new ArrayList<>();
        for(int i = 0; i < array.length(); i++) {
            JSONObject jo = array.optJSONObject(i);
            AssignModel model = new AssignModel();
            // Missing keys fall back to the org.json defaults: "" for strings and 0 for ints.
            model.targetValue = jo.optString("targetValue");
            model.targetType = jo.optInt("targetType");
            model.type = jo.optInt("type");
            model.targetName = jo.optString("targetName");
            assignModels.add(model);
        }
        return assignModels;
    }
}
