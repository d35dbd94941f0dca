/*
 * Parses a duplicate-name check result into a list of RepeatFileInfo entries. fromJson reads the
 * array under ResultKeys.contentKey and copies each element's name, path, repeat flag and hash
 * into a new RepeatFileInfo. It returns this same object, so the call can be chained right after
 * construction.
 */
package com.zalsatec.baseapi.response;

import com.zalsatec.baselibrary.util.ResultKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校验重名返回实体
 */

public class CheckUpLoadRepeatFileResponse implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1635587692202667193L;

    /**
     * Starts empty, so callers can iterate it even when the response had no content key.
     */
    public ArrayList<RepeatFileInfo> list = new ArrayList<RepeatFileInfo>();

    public CheckUpLoadRepeatFileResponse fromJson(JSONObject obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 1182, new Class[]{JSONObject.class}, CheckUpLoadRepeatFileResponse.class);
        if (result.isSupported) {
            return (CheckUpLoadRepeatFileResponse) result.result;
        }
        // Without the content key the existing list is kept. With it, the list is replaced, so a
        // second fromJson call discards earlier entries.
        if (obj.has(ResultKeys.contentKey)) {
            list = new ArrayList<RepeatFileInfo>();
            JSONArray array = obj.optJSONArray(ResultKeys.contentKey);
            // The null check in the loop condition turns a content value that is not an array into
            // an empty list instead of a failure.
            for (int i = 0; array != null && i < array.length(); i++) {
                RepeatFileInfo info = new RepeatFileInfo();
                // A non-object element throws here and is skipped. The list may then be shorter
                // than the array: three elements with one bad one give two entries.
                try {
                    JSONObject o = array.getJSONObject(i);
                    // The optString and optBoolean calls fall back to an empty string and false
                    // for missing keys, so a sparse element still yields an entry.
                    info.fileName = o.optString(ResultKeys.nameKey2);
                    info.filePath = o.optString(ResultKeys.newNameKey);
                    info.isRepeat = o.optBoolean(ResultKeys.isUploadToastKey);
                    String fileType = o.optString(ResultKeys.fileTypeKey);
                    info.fileHash = o.optString(ResultKeys.uploadDuplicateFileKey);
                    list.add(info);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }
}
