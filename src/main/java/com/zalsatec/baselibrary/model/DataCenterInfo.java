/*
 * Parses data-centre descriptions from server JSON into Serializable objects with public fields.
 * The array overload walks the JSONArray in index order and builds each element with the
 * single-object overload, so both share one field mapping. Each overload first asks Robust's
 * PatchProxy whether a hot patch replaces its body, and returns the patch's result when it does.
 */
package com.zalsatec.baselibrary.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataCenterInfo implements Serializable {
    public static final int DATECENTERID_ALL_WORLD = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = -7039587882245739799L;
    public String alias;
    public String type;
    /**
     * The default of -1 marks the all-world data centre only for instances made by the
     * constructor; fromJson overwrites it, and optInt gives 0 when the "id" key is absent.
     */
    public int id = DATECENTERID_ALL_WORLD;
    public long quota;
    public long used;
    public String description;
    public String regionName;

    public static DataCenterInfo fromJson(JSONObject json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 1659,
                new Class[]{JSONObject.class}, DataCenterInfo.class);
        if (result.isSupported) {
            return (DataCenterInfo) result.result;
        }
        DataCenterInfo info = new DataCenterInfo();
        // optString and optLong never throw on a missing key; they yield an empty string or 0
        // instead.
        info.alias = json.optString("alias");
        info.type = json.optString("type");
        info.id = json.optInt("id");
        info.quota = json.optLong("quota");
        info.used = json.optLong("used");
        info.description = json.optString("description");
        info.regionName = json.optString("regionName");
        return info;
    }

    public static ArrayList<DataCenterInfo> fromJson(JSONArray json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 1660,
                new Class[]{JSONArray.class}, ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<DataCenterInfo>) result.result;
        }
        ArrayList<DataCenterInfo> dataCenterArray = new ArrayList<DataCenterInfo>();
        for (int i = 0; i < json.length(); i++) {
            dataCenterArray.add(fromJson(json.optJSONObject(i)));
        }

        return dataCenterArray;
    }
}
