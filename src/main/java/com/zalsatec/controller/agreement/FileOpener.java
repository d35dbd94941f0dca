package com.zalsatec.controller.agreement;

import android.app.Activity;
import android.os.Bundle;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;

import org.json.JSONObject;

/**
 * Opens the file or folder at a path a user typed or copied: its details are fetched from the
 * server first, then a folder opens in the file list and a file in the preview.
 */
public class FileOpener {

    public void fetchAndOpen(String path, String pathType, final Activity activity) {
        GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(path, pathType);
        request.setPagingParams(0, 0);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code != 200 || response == null) {
                    AppContext.getInstance().showToastShort(R.string.host_path_not_target_file);
                    return;
                }
                FileEntity entity = FileEntity.fromJson(response);
                if (entity.isDir) {
                    ActivityRouter.openFileBrowserNoUpload(activity, entity);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("box_intent_preview_file", entity);
                    bundle.putBoolean("box_intent_preview_toOpenLocalFile", false);
                    ActivityRouter.openFileOrPreview(activity, bundle);
                }
            }
        });
    }
}
