package com.zalsatec.professionnetwork.request.api;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.professionnetwork.request.file.GetFileListRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's current metadata of a file or folder: GetFileListRequest's call (metadata/databox),
 * whose reply here starts with the entry itself also when it is a file (no children). The
 * callback gets null when the reply failed.
 */
public class FileInfoRequest extends GetFileListRequest {
    private final Callback callback;

    public FileInfoRequest(FileEntity file, int offset, int limit, String orderby, String sort, boolean dirOnly,
                           Callback callback) {
        super(file, offset, limit, orderby, sort, dirOnly, callback);
        this.callback = callback;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        List<FileEntity> files = null;
        if (statusCode == 200 && body != null) {
            files = new ArrayList<>();
            files.add(entity(body));
            JSONArray content = body.optJSONArray("content");
            for (int i = 0; content != null && i < content.length(); i++) {
                files.add(entity(content.optJSONObject(i)));
            }
        }
        callback.onResult(statusCode, files);
    }

    private static FileEntity entity(JSONObject json) {
        FileEntity entity = FileEntity.fromJson(json);
        FileEntityHelper.compute(entity);
        return entity;
    }
}
