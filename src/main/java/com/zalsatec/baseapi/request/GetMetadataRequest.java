/*
 * Builds the POST to metadata/databox that lists a folder's metadata and stores the result
 * locally. Callers choose the folder either by path and path type or by neid and nsid. They may
 * also add share, paging, sort and directory-only params, and most setters skip empty or
 * non-positive values. parseResponse turns the response itself into the first entity and each
 * content item into the following ones. saveFilesToDb then writes them all, keeping the stored
 * cursor and hasMore of the folder entry.
 */
package com.zalsatec.baseapi.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取文件信息
 */

public class GetMetadataRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback shape that hands back a status together with the parsed entity list.
     */
    public interface MetadataListener {
        void onResult(int status, List<FileEntity> fileEntityList);
    }

    @Override
    public String getPath() {
        return "metadata/databox";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(String path, String pathType) {
        if (PatchProxy.proxy(new Object[]{path, pathType}, this, changeQuickRedirect, false, 1143, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            addParam("path", path);
        }
        if (!TextUtils.isEmpty(pathType)) {
            addParam("path_type", pathType);
        }
    }

    public void setParams(long neid, String nsid) {
        if (PatchProxy.proxy(new Object[]{new Long(neid), nsid}, this, changeQuickRedirect, false, 1142, new Class[]{Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A neid of 0 or below is treated as unset and is not sent.
        if (neid > 0) {
            addParam("neid", neid);
        }
        if (!TextUtils.isEmpty(nsid)) {
            addParam("nsid", nsid);
        }
    }

    public void setShareInParams(String from, String prefixNeid) {
        if (PatchProxy.proxy(new Object[]{from, prefixNeid}, this, changeQuickRedirect, false, 1144, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(from)) {
            addParam("from", from);
        }
        if (!TextUtils.isEmpty(prefixNeid)) {
            addParam("prefix_neid", prefixNeid);
        }
    }

    public void setPagingParams(int offset, int limit) {
        if (PatchProxy.proxy(new Object[]{new Integer(offset), new Integer(limit)}, this, changeQuickRedirect, false, 1145, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other setters, both paging values are sent unchanged, including zero or
        // negative ones.
        addParam("offset", offset);
        addParam("limit", limit);
    }

    public void setSortParams(String sort, String orderBy) {
        if (PatchProxy.proxy(new Object[]{sort, orderBy}, this, changeQuickRedirect, false, 1146, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(sort)) {
            addParam(ApiParams.SORT, sort);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            addParam(ApiParams.ORDER_BY, orderBy);
        }
    }

    public void setDirOnlyParams(boolean isDirOnly) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDirOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1147, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passing false adds no param at all rather than sending a false value.
        if (isDirOnly) {
            addParam(ApiParams.CONTENT_TYPE, "dir");
        }
    }

    public List<FileEntity> parseResponse(JSONObject response) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1148, new Class[]{JSONObject.class}, List.class);
        if (proxy.isSupported) {
            return (List<FileEntity>) proxy.result;
        }
        List<FileEntity> entities = new ArrayList<FileEntity>();
        // The top level of the response describes the requested folder itself and goes at index 0;
        // saveFilesToDb relies on that position.
        FileEntity fileEntity = FileEntity.fromJson(response);
        entities.add(fileEntity);
        JSONArray array = response.optJSONArray("content");
        // Without a content array the method returns null, so nothing is saved and callers must
        // handle null as well as a list.
        if (array == null) {
            return null;
        }
        for (int index = 0, len = array.length(); index < len; index++) {
            fileEntity = FileEntity.fromJson(array.optJSONObject(index));
            entities.add(fileEntity);
        }

        saveFilesToDb(entities);
        return entities;
    }

    private void saveFilesToDb(List<FileEntity> filesInfo) {
        if (PatchProxy.proxy(new Object[]{filesInfo}, this, changeQuickRedirect, false, 1149, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (filesInfo == null) {
            return;
        }
        // Index 0 is the folder entry. It takes cursor and hasMore from its stored copy, looked up
        // by path, path type and neid, so paging state saved earlier is not reset by a fresh
        // fetch.
        FileEntity fileEntity = filesInfo.get(0);
        FileEntity item = FileEntity.select(fileEntity.path, fileEntity.pathType, fileEntity.neid);
        if (item != null) {
            fileEntity.cursor = item.cursor;
            fileEntity.hasMore = item.hasMore;
        }
        fileEntity.compute();
        fileEntity.saveOrUpdate();
        // The children start at index 1 and are saved exactly as parsed, with no merge from stored
        // rows.
        for (int i = 1, size = filesInfo.size(); i < size; i++) {
            fileEntity = filesInfo.get(i);
            fileEntity.compute();
            fileEntity.saveOrUpdate();
        }
    }
}
