/*
 * Adapts a reply carrying a fastjson array to the org.json types that onResult takes. onResponse
 * uses the payload on success or parses the raw body otherwise, then passes the numeric status
 * along.
 */
package com.zalsatec.basehttp;

import com.alibaba.fastjson.JSONArray;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes array replies to onResult as an org.json object, with the array wrapped under the key
 * "result".
 */
public abstract class JsonArrayCallback<T> extends BaseCallback<JSONArray> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onResult(int code, JSONObject response);

    @Override
    public void onResponse(HttpResult<JSONArray> result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 1640, new Class[]{HttpResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 1640, new Class[]{HttpResult.class}, Void.TYPE);
            return;
        }
        JSONObject object = null;
        // A success with null data falls through to the body branch, as does any non-200 reply;
        // when neither is usable, onResult receives null.
        if (result.isSuccess()&&result.data != null) {
            org.json.JSONArray array = new org.json.JSONArray(result.data);
            try {
                object = new JSONObject();
                object.put("result",array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (result.body != null) {
            try {
                object = new JSONObject(result.body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // statusCode must be decimal text: Integer.parseInt throws NumberFormatException on null
        // or other text, and onResult is then never called.
        onResult(Integer.parseInt(result.statusCode), object);
    }
}
