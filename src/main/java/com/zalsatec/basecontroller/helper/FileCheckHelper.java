package com.zalsatec.basecontroller.helper;

import android.text.TextUtils;

import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Checks files on the server before they are opened: each file's metadata is read again (by
 * path and path type, group files also by neid and nsid, with the share-in origin). A file the server
 * still has, and not as a deleted one, is normal. onSuccess gets the normal files' metadata and
 * the neid of the first of them once at least minNormal files are normal; otherwise onFailure
 * gets the server's last message.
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

    public void checkFiles(final ArrayList<FileEntity> files, final int minNormal, final OnCheckListener listener) {
        final JSONArray normalFiles = new JSONArray();
        final int[] answered = {0};
        final String[] message = {""};
        for (FileEntity file : files) {
            GetMetadataRequest request = new GetMetadataRequest();
            request.setParams(file.path, file.pathType);
            if (TextUtils.equals(file.pathType, GroupEntity.PATH_TYPE_GROUP)) {
                request.setParams(file.neid, file.nsid);
            }
            request.setShareInParams(file.from, file.prefix_neid);
            RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                @Override
                public void onResult(int code, JSONObject response) {
                    if (code == 200 && !response.optBoolean("is_deleted", false)) {
                        normalFiles.put(response);
                    } else {
                        message[0] = response.optString("message");
                    }
                    answered[0]++;
                    if (answered[0] < files.size()) {
                        return;
                    }
                    if (normalFiles.length() >= minNormal && normalFiles.length() > 0) {
                        listener.onSuccess(normalFiles.optJSONObject(0).optString("neid"), normalFiles);
                    } else {
                        listener.onFailure(message[0]);
                    }
                }
            });
        }
    }
}
