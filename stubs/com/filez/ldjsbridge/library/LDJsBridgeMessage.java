/*
 * Stand-in for com.filez.ldjsbridge.library.LDJsBridgeMessage (the vendor's JS bridge, not served
 * by any registry): one call from the page, the JSON text {"data": ..., "callbackId": "..."}.
 * Text that is not such an object is taken as the data itself, with no callback.
 */
package com.filez.ldjsbridge.library;

import org.json.JSONException;
import org.json.JSONObject;

public class LDJsBridgeMessage {
    private String data;
    private String callbackId;

    public LDJsBridgeMessage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Object value = object.opt("data");
            data = value == null || value == JSONObject.NULL ? null : value.toString();
            callbackId = object.optString("callbackId", null);
        } catch (JSONException | NullPointerException e) {
            data = json;
        }
    }

    public String getData() {
        return data;
    }

    public String getCallbackId() {
        return callbackId;
    }
}
