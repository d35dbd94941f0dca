/*
 * Stand-in for com.filez.ldjsbridge.library.LDJsBridgeResponse (the vendor's JS bridge, not served
 * by any registry): a reply to the page, {"code": ..., "errorCode": ..., "content": {...}}.
 */
package com.filez.ldjsbridge.library;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class LDJsBridgeResponse {
    private String code;
    private String errorCode;
    private Map<String, Object> content;

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }

    public String response2JsonStr() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            if (errorCode != null) {
                object.put("errorCode", errorCode);
            }
            if (content != null) {
                object.put("content", new JSONObject(content));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object.toString();
    }
}
