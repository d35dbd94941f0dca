package com.zalsatec.controller.presenter;

import android.text.TextUtils;

import com.zalsatec.baseapi.request.GetExtraMetadataRequest;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.model.listener.FileDataListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a folder's rows from the server (metadata/databox) a page at a time and reports them to a
 * FileDataListener, then their comment counts (extra_meta). syncFolder keeps the local copy of a
 * folder, which the offline list reads, in step with the server.
 */
public class FilesListDataHelper {

    private final FileDataListener listener;
    private int pageSize;
    /** Rows of the current folder delivered so far, and the folder's row count on the server. */
    private int loadedCount = 0;
    private int totalSize = -1;
    private boolean loading = false;

    public FilesListDataHelper(int pageSize, FileDataListener listener) {
        this.pageSize = pageSize;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Forgets how far the current folder was read, so the next load starts at its first row. */
    public void reset() {
        loadedCount = 0;
        totalSize = -1;
        loading = false;
    }

    /**
     * The first page of the folder at path in the space pathType; with cached, the rows stored
     * from the last sync are shown before the server answers.
     */
    public void loadPath(String path, String pathType, boolean cached) {
        FileEntity folder = new FileEntity();
        folder.path = path;
        folder.pathType = pathType;
        loadFolder(folder, cached);
    }

    public void loadFolder(FileEntity folder, boolean cached) {
        reset();
        if (cached && folder.neid > 0) {
            List<FileEntity> stored = FileEntity.selectChildren(folder, FileEntity.sSortNameASC, 0, pageSize);
            if (!stored.isEmpty()) {
                listener.onLoaded(folder, stored, 0);
            }
        }
        request(folder, 0, pageSize);
    }

    /** Reads the folder again from its first row, as many rows as are shown now. */
    public void refreshFolder(FileEntity folder, boolean cached) {
        int shown = Math.max(loadedCount, pageSize);
        reset();
        request(folder, 0, shown);
    }

    /**
     * Called when the list shows shownCount rows and reached its end: asks the listener for the
     * next page when the folder has more rows.
     */
    public void loadMore(FileEntity folder, int shownCount, boolean cached) {
        if (!loading && totalSize > loadedCount && shownCount >= loadedCount - 1) {
            listener.onLoadMore();
        }
    }

    /** The page after the rows delivered so far. */
    public void loadNext(FileEntity folder, boolean cached) {
        if (loading || (totalSize >= 0 && loadedCount >= totalSize)) {
            return;
        }
        request(folder, loadedCount, pageSize);
    }

    /** Replaces the stored rows of the folder with the server's, for the offline list. */
    public void syncFolder(final FileEntity folder) {
        if (folder == null) {
            return;
        }
        GetMetadataRequest request = buildRequest(folder, 0, -1);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code != 200 || response == null || response.optJSONArray("content") == null) {
                    return;
                }
                FileEntity.deleteChildren(folder.path, folder.pathType, folder.prefix_neid);
                for (FileEntity child : FileEntity.fromJsonArray(response.optJSONArray("content"))) {
                    child.saveOrUpdate();
                }
            }
        });
    }

    private GetMetadataRequest buildRequest(FileEntity folder, int offset, int limit) {
        GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(TextUtils.isEmpty(folder.path) ? "/" : folder.path, folder.pathType);
        request.setParams(folder.neid, folder.nsid);
        request.setShareInParams(folder.from, folder.prefix_neid);
        request.setPagingParams(offset, limit);
        // the order chosen in the sort settings of the current user
        PreferenceStore store = PreferenceStore.getInstance();
        request.setSortParams(store.getSort(ContextBase.userId), store.getOrderBy(ContextBase.userId));
        return request;
    }

    private void request(final FileEntity folder, final int offset, int limit) {
        loading = true;
        RequestManager.requestObject(buildRequest(folder, offset, limit), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                loading = false;
                if (code != 200 || response == null) {
                    listener.onError(folder, code, response == null ? "" : response.optString("message"));
                    return;
                }
                FileEntity loaded = FileEntity.fromJson(response);
                // Stored, so the screens that look a folder up by its path (the move screen and
                // its new-folder dialog) find the folders the list has shown.
                loaded.saveOrUpdate();
                JSONArray content = response.optJSONArray("content");
                List<FileEntity> files = content == null ? new ArrayList<FileEntity>() : FileEntity.fromJsonArray(content);
                totalSize = response.optInt("total_size", files.size());
                loadedCount = offset + files.size();
                listener.onLoaded(loaded, files, offset);
                loadComments(loaded, files);
            }
        });
    }

    private void loadComments(final FileEntity folder, List<FileEntity> files) {
        if (files.isEmpty()) {
            return;
        }
        List<Long> neids = new ArrayList<>();
        JSONArray neidJson = new JSONArray();
        for (FileEntity file : files) {
            neids.add(file.neid);
            try {
                neidJson.put(new JSONObject().put("neid", file.neid).put("nsid", file.nsid));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        final GetExtraMetadataRequest request = new GetExtraMetadataRequest();
        request.setParams(neids, neidJson.toString());
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    listener.onCommentsLoaded(request.parseResponse(response, folder.nsid));
                }
            }
        });
    }
}
