/*
 * Describes a POST to fileops/upload_config/check that sends a target folder's path type, neid and
 * nsid with a list of file names. setParams packs the names into a JSON array of objects, each
 * holding one name field, and sends that array as a string.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.util.UploadParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckUploadRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "fileops/upload_config/check";
    }

    /**
     * The argument named nsid1 is stored under the neid key and nsid2 under the nsid key.
     */
    public void setParams(List<String> filenameList, long nsid1, String nsid2, String pathType) {
        if (!PatchProxy.proxy(new Object[]{filenameList, new Long(nsid1), nsid2, pathType}, this, changeQuickRedirect, false, 1115, new Class[]{List.class, long.class, String.class, String.class}, void.class).isSupported) {
            addParam(UploadParamKeys.pathTypeKey, pathType);
            addParam(UploadParamKeys.neidKey, nsid1);
            addParam(UploadParamKeys.nsidKey, nsid2);
            // A null list leaves out the file names parameter, and an empty list sends "[]".
            // Example: ["a.txt", "b.png"] becomes an array of two objects, one per name.
            if (filenameList != null) {
                JSONArray arry = new JSONArray();
                for (int i = 0; i < filenameList.size(); i++) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put(UploadParamKeys.nameKey, filenameList.get(i));
                        arry.put(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                addParam(UploadParamKeys.fileNamesKey, arry.toString());
            }
        }
    }
}
