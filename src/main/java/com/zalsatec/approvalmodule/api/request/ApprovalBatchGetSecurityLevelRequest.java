/*
 * Builds a POST request to security-level/batch-get-level whose single "json" parameter is an
 * array of neid/nsid pairs, one pair per file passed to setParams.
 */
package com.zalsatec.approvalmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalBatchGetSecurityLevelRequest extends BaseRequest {

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(List<FileEntity> file) {
        JSONArray filesJsonArray = new JSONArray();
        // An empty list still adds an empty array, and a null list throws at this loop before any
        // parameter is added.
        for (FileEntity fileEntity : file) {
            try {
                JSONObject object = new JSONObject();
                object.put("neid", fileEntity.neid);
                object.put("nsid", fileEntity.nsid);
                filesJsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addParam("json", filesJsonArray);
    }

    @Override
    public String getPath() {
        return "security-level/batch-get-level";
    }
}
