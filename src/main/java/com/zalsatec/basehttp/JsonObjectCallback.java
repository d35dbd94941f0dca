/*
 * Follows the same flow as the array callback, but for object replies. The fastjson payload
 * becomes an org.json object, or the raw body is parsed when the reply is not a usable success.
 */
package com.zalsatec.basehttp;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;

public abstract class JsonObjectCallback<T> extends BaseCallback<JSONObject> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onResult(int code, org.json.JSONObject response);

    @Override
    public void onResponse(HttpResult<JSONObject> result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 1641, new Class[]{HttpResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 1641, new Class[]{HttpResult.class}, Void.TYPE);
            return;
        }
        org.json.JSONObject object = null;
        if (result.isSuccess() && result.data != null) {
            // fastjson's JSONObject is a Map, so the org.json Map constructor builds from its
            // entries; unlike body parsing, this throws no checked JSONException.
            object = new org.json.JSONObject(result.data);
        } else if (result.body != null) {
            try {
                object = new org.json.JSONObject(result.body);
            } catch (JSONException e) {
                // A body that is not a JSON object is only logged, and object stays null for
                // onResult.
                e.printStackTrace();
            }
        }
        onResult(Integer.parseInt(result.statusCode), object);
    }
}
