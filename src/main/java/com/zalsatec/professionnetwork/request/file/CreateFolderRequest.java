package com.zalsatec.professionnetwork.request.file;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * Creates a folder inside another (fileops/create_folder/databox, with the parameters
 * CreateDirRequest sends); the reply is the new folder's metadata, or code and message.
 */
public class CreateFolderRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int status, JSONObject response);
    }

    public CreateFolderRequest(FileEntity parent, String name, Callback callback) {
        super("create_folder_" + parent.neid + "_" + name, OperationPriority.USER);
        this.callback = callback;
        // no double slash below the root: "/" + "docs" gives "/docs", "/a" + "docs" gives "/a/docs"
        String path = parent.path.equals("/") ? "/" + name : parent.path + "/" + name;
        params.put("path_type", parent.pathType);
        params.put("path", path);
        params.put("neid", String.valueOf(parent.neid));
        params.put("pid", String.valueOf(parent.neid));
        if (parent.nsid != null) {
            params.put("nsid", parent.nsid);
        }
        if (parent.from != null) {
            params.put("from", parent.from);
        }
        if (parent.prefix_neid != null) {
            params.put("prefix_neid", parent.prefix_neid);
        }
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.CREAT_DIR.getPath();
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
