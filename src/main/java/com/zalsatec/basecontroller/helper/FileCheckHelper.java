package com.zalsatec.basecontroller.helper;

import com.zalsatec.baseapi.request.DownLoadPrivilegeRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.FileEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Checks files against the server's policy for an action (console/policy/download/privilege with
 * the files' neid/nsid and the policy type) before they are opened: onSuccess gets the files the
 * policy leaves (their neid/nsid) and the id of the first of them; onFailure gets the server's
 * message when it refuses, or when it forbids every file.
 */
public class FileCheckHelper {
    private static FileCheckHelper instance;

    public interface OnCheckListener {
        void onSuccess(String fileID, JSONArray normalFiles);

        void onFailure(String errorMessage);
    }

    public static FileCheckHelper getInstance() {
        if (instance == null) {
            instance = new FileCheckHelper();
        }
        return instance;
    }

    public void checkFiles(final ArrayList<FileEntity> files, int policyType, final OnCheckListener listener) {
        DownLoadPrivilegeRequest request = new DownLoadPrivilegeRequest();
        request.setParams(files.get(0).pathType, files, policyType);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(int code, JSONObject response) {
                if (code != 200) {
                    listener.onFailure(response.optString("message"));
                    return;
                }
                JSONArray forbidden = response.optJSONArray("forbidList");
                ArrayList<FileEntity> normal = DownloadPrivilegeHelper.getInstance()
                        .removeForbidden(new ArrayList<>(files), forbidden != null ? forbidden : new JSONArray());
                if (normal.isEmpty()) {
                    listener.onFailure(response.optString("message"));
                    return;
                }
                JSONArray normalFiles = new JSONArray();
                for (FileEntity file : normal) {
                    try {
                        normalFiles.put(new JSONObject().put("neid", file.neid).put("nsid", file.nsid));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                listener.onSuccess(String.valueOf(normal.get(0).neid), normalFiles);
            }
        });
    }
}
