/*
 * Builds a metadata/databox POST for a folder, either by path and path type or from a FileEntity
 * with its extra ids. onResult parses the reply with GetMetadataRequest and always hands the
 * callback a list, never null; FileInfoRequest replaces that parsing with its own.
 */
package com.zalsatec.professionnetwork.request.file;

import android.text.TextUtils;

import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.HttpRequestUrl;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * A folder's metadata with its content (metadata/databox, with the parameters GetMetadataRequest
 * sends), parsed as GetMetadataRequest does: the folder first, then its entries. Offset and limit
 * below 0 ask for all entries; dirOnly asks for folders only.
 */
public class GetFileListRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int status, List<FileEntity> result);
    }

    public GetFileListRequest(String path, String pathType, int offset, int limit, String orderby, String sort,
                              boolean dirOnly, Callback callback) {
        // The key joins the path type and the path; for example, "ent" and "/docs" give
        // file_list_ent/docs.
        super("file_list_" + pathType + path, OperationPriority.USER);
        this.callback = callback;
        params.put("path", path);
        params.put("path_type", pathType);
        putListParams(offset, limit, orderby, sort, dirOnly);
    }

    public GetFileListRequest(FileEntity folder, int offset, int limit, String orderby, String sort,
                              boolean dirOnly, Callback callback) {
        // This key uses only the neid, so two different folders that both have neid 0 get the same
        // key.
        super("file_list_" + folder.neid, OperationPriority.USER);
        this.callback = callback;
        params.put("path", folder.path);
        params.put("path_type", folder.pathType);
        // neid is sent only when it is positive; otherwise the server finds the folder by its path
        // alone.
        if (folder.neid > 0) {
            params.put("neid", String.valueOf(folder.neid));
        }
        // Each optional id is left out when it is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(folder.nsid)) {
            params.put("nsid", folder.nsid);
        }
        if (!TextUtils.isEmpty(folder.from)) {
            params.put("from", folder.from);
        }
        if (!TextUtils.isEmpty(folder.prefix_neid)) {
            params.put("prefix_neid", folder.prefix_neid);
        }
        putListParams(offset, limit, orderby, sort, dirOnly);
    }

    /**
     * Shared by both constructors, so the two ways of naming a folder send the same list options.
     */
    private void putListParams(int offset, int limit, String orderby, String sort, boolean dirOnly) {
        // Offset and limit are sent together or not at all. Offset 0 and limit 50 sends both,
        // while offset -1 or limit -1 sends neither and asks for every entry.
        if (offset >= 0 && limit >= 0) {
            params.put("offset", String.valueOf(offset));
            params.put("limit", String.valueOf(limit));
        }
        if (!TextUtils.isEmpty(sort)) {
            params.put(ApiParams.SORT, sort);
        }
        if (!TextUtils.isEmpty(orderby)) {
            params.put(ApiParams.ORDER_BY, orderby);
        }
        // Setting CONTENT_TYPE to "dir" asks the server for folders only.
        if (dirOnly) {
            params.put(ApiParams.CONTENT_TYPE, "dir");
        }
    }

    @Override
    protected String getPath() {
        return HttpRequestUrl.RETRIEVE_METADATA.getPath();
    }

    @Override
    protected boolean isPost() {
        // The parameters travel as a form body.
        return true;
    }

    /**
     * A failed or unreadable reply gives an empty list.
     */
    @Override
    protected void onResult(int statusCode, JSONObject body) {
        // The result stays null unless the status is 200 and the body is a JSON object.
        List<FileEntity> result = null;
        if (statusCode == 200 && body != null) {
            result = new GetMetadataRequest().parseResponse(body);
        }
        // A null from a failure or from parseResponse becomes an empty list. Callers therefore
        // tell a failure apart from an empty folder by the status, not by the list.
        callback.onResult(statusCode, result == null ? Collections.<FileEntity>emptyList() : result);
    }
}
