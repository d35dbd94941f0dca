/*
 * Stand-in for com.filez.ldjsbridge.library.LDJsBridgeUtils (the vendor's JS bridge, not served by
 * any registry): the page's JSON data as a map.
 */
package com.filez.ldjsbridge.library;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LDJsBridgeUtils {

    /**
     * The members of a JSON object (nested objects and arrays stay org.json values); empty for
     * text that is not a JSON object.
     */
    public static Map<String, Object> json2Map(String json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }
}
