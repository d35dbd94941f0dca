/*
 * POSTs metadata/databox for a single entry, named by its path and path type, with neid and nsid
 * added when the entry has them. The callback's onFinished gets the raw status and body on the
 * main thread.
 */
package com.zalsatec.professionnetwork.request.file;

import android.text.TextUtils;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * One file's metadata (metadata/databox) by its path and path type, and by neid and nsid when
 * the entry has them.
 */
public class MetadataRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onFinished(int code, JSONObject object);
    }

    public MetadataRequest(FileEntity file, Callback callback) {
        // The key joins the path type and the path; for example, "self" and "/a.txt" give
        // metadata_self/a.txt.
        super("metadata_" + file.pathType + file.path, OperationPriority.USER);
        this.callback = callback;
        params.put("path", file.path);
        params.put("path_type", file.pathType);
        // A neid of 0 or less is not sent, and an empty or null nsid is also left out.
        if (file.neid > 0) {
            params.put("neid", String.valueOf(file.neid));
        }
        if (!TextUtils.isEmpty(file.nsid)) {
            params.put("nsid", file.nsid);
        }
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.RETRIEVE_METADATA.getPath();
    }

    @Override
    protected boolean isPost() {
        // The parameters go in a form body rather than the query string.
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onFinished(statusCode, body);
    }
}
