/*
 * Reads the result of an upload duplicate check into RepeatFileItem entries holding path, file
 * name, existence flag and file id. fromJson fills this object and returns it.
 */
package com.zalsatec.professionnetwork.operation.remote.fileUpload;

import com.zalsatec.baselibrary.util.JsonKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpLoadRepeatFileResponse implements Serializable {

    private static final long serialVersionUID = 1635587692202667193L;
    /**
     * Starts empty, so a response without the result key leaves the list empty, or with its
     * earlier contents if fromJson already ran.
     */
    public ArrayList<RepeatFileItem> list = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    public CheckUpLoadRepeatFileResponse() {
    }

    public CheckUpLoadRepeatFileResponse fromJson(JSONObject res) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5390, new Class[]{JSONObject.class}, CheckUpLoadRepeatFileResponse.class);
        if (proxy.isSupported) {
            // When PatchProxy reports the call as supported, its result is returned and nothing
            // below runs.
            return (CheckUpLoadRepeatFileResponse) proxy.result;
        }
        if (res.has(JsonKeys.RESULT)) {
            // The list is replaced, not appended to, whenever the result key is present.
            list = new ArrayList<>();
            JSONArray jsonArray = res.optJSONArray(JsonKeys.RESULT);
            // A result value that is not an array yields a null here, which ends the loop with an
            // empty list.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                RepeatFileItem item = new RepeatFileItem();
                JSONObject fileJson;
                try {
                    fileJson = jsonArray.getJSONObject(i);
                    item.path = fileJson.optString(JsonKeys.PATH);
                    item.fileName = fileJson.optString(JsonKeys.FILE_NAME);
                    item.isExist = fileJson.optBoolean(JsonKeys.IS_EXIST);
                    fileJson.optString(JsonKeys.FILE_TYPE);
                    item.fileId = fileJson.optString(JsonKeys.FILE_ID);
                    list.add(item);

                } catch (JSONException e) {
                    // An element that is not an object is logged and skipped, and the remaining
                    // elements are still read.
                    e.printStackTrace();
                }

            }
        }
        return this;
    }
}
