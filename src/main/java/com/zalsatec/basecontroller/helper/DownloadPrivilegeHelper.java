/*
 * Asks the server which files in a batch may not be downloaded for a given action, and strips
 * those files from a list. checkDownloadPrivilege sends one request built from the files and
 * reports through PrivilegeCallback. The forbidden array it passes to onForbidden is the input
 * that removeForbidden expects. A single lazily created instance is shared through getInstance.
 */
package com.zalsatec.basecontroller.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.DownLoadPrivilegeRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DownloadPrivilegeHelper {
    private static DownloadPrivilegeHelper instance = null;

    private DownloadPrivilegeHelper() {
    }

    public interface PrivilegeCallback {
        void onError(String message);

        void onForbidden(String message, JSONArray forbiddenInfo);
    }

    public static DownloadPrivilegeHelper getInstance() {
        if (instance == null) {
            instance = new DownloadPrivilegeHelper();
        }
        return instance;
    }

    /**
     * files must hold at least one entry, because the request's path type is taken from the first
     * file only; action is passed through unchanged.
     */
    public void checkDownloadPrivilege(ArrayList<FileEntity> files, int action, final PrivilegeCallback callback) {
        DownLoadPrivilegeRequest downLoadPrivilegeRequest = new DownLoadPrivilegeRequest() ;
        downLoadPrivilegeRequest.setParams(files.get(0).pathType,files,action);
        RequestManager.requestObject(downLoadPrivilegeRequest, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int i, org.json.JSONObject jsonObject) {
                // A 200 response is reported through onForbidden even when forbidList is absent,
                // in which case an empty array is passed, so callers treat onForbidden as the
                // success path.
                if (i == 200) {
                    if (callback != null) {
                        JSONArray ja = new JSONArray();
                        String message = jsonObject.optString("message") != null ? jsonObject.optString("message") : "";
                        JSONArray forbiddenInfo = jsonObject.optJSONArray("forbidList") != null ? jsonObject.optJSONArray("forbidList") : ja;
                        callback.onForbidden(message, forbiddenInfo);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(jsonObject.optString("message"));
                    }
                }
            }
        });
    }

    /**
     * Mutates and returns the same list. A file is dropped when its neid, turned into text, and
     * its nsid both match one forbidList entry; for example an entry {"neid":"12","nsid":"3"}
     * removes the file with neid 12 and nsid "3".
     */
    public ArrayList<FileEntity> removeForbidden(ArrayList<FileEntity> files, JSONArray forbiddenInfo) {
        List<FileEntity> excluded = new ArrayList<FileEntity>();
        for (int i = 0; i < forbiddenInfo.length(); i++) {
            org.json.JSONObject object = forbiddenInfo.optJSONObject(i);
            String neid = object.optString("neid");
            String nsid = object.optString("nsid");
            for (FileEntity file : files) {
                if (TextUtils.equals("" + file.neid, neid) && TextUtils.equals(file.nsid, nsid)) {
                    excluded.add(file);
                }
            }
        }
        files.removeAll(excluded);
        return files;
    }
}
