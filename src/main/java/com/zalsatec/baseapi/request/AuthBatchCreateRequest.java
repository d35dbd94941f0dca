/*
 * Builds a POST that grants and revokes access rights on one file or folder in a single batch.
 * setParams turns each permission to add into a JSON entry with agent, masks, inheritance flags,
 * privilege id and a grant type chosen from the file's path type. It turns each permission to
 * remove into an auth id entry. getPath embeds the file's encoded path, so setParams must run
 * before the path is read.
 */
package com.zalsatec.baseapi.request;

import android.text.TextUtils;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthBatchCreateRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by setParams and read by getPath; it stays null until setParams has run.
     */
    private FileEntity mFileEntity;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1111, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The file path is appended only after StringUtils.encodePath has processed it, so it
        // reaches the URL in that encoded form.
        return "auth/batch_create/databox/".concat(StringUtils.encodePath(this.mFileEntity.path));
    }

    public void setParams(FileEntity uploadFile, List<ImPowerInfo> mAddmAdapterDatas, List<ImPowerInfo> mRemoveDate, String ownerId) {
        if (!PatchProxy.proxy(new Object[]{uploadFile, mAddmAdapterDatas, mRemoveDate, ownerId}, this, changeQuickRedirect, false, 1112, new Class[]{FileEntity.class, List.class, List.class, String.class}, void.class).isSupported) {
            this.mFileEntity = uploadFile;
            JSONArray entryInfosArray = new JSONArray();
            try {
                for (ImPowerInfo imPowerInfo : mAddmAdapterDatas) {
                    JSONObject imPowerObject = new JSONObject();
                    imPowerObject.put(ApiParams.AGENT_ID, imPowerInfo.agentId);
                    imPowerObject.put(ApiParams.AGENT_TYPE, imPowerInfo.agentType);
                    imPowerObject.put(ApiParams.ALLOWED_MASK, imPowerInfo.allowMask);
                    imPowerObject.put(ApiParams.DENIED_MASK, imPowerInfo.denied_mask);
                    imPowerObject.put(ApiParams.IS_SUBTEAM_INHERITABLE, imPowerInfo.isSubteamInheritable);
                    imPowerObject.put(ApiParams.IS_SUBFOLDER_INHERITABLE, imPowerInfo.isSubFolderInheritable);
                    // A self-defined privilege is sent with privilege id -1 instead of its stored
                    // id.
                    if (imPowerInfo.isSelfDefinedPrivilege) {
                        imPowerObject.put(ApiParams.PRIVILEGE_ID, -1);
                    } else {
                        imPowerObject.put(ApiParams.PRIVILEGE_ID, imPowerInfo.privilegeId);
                    }
                    // Grant type is 0 for an ent path that is not a group folder, 3 for an ent
                    // group folder, and 1 for any other path type.
                    if ("ent".equals(uploadFile.pathType)) {
                        if (!uploadFile.isGroupFolder) {
                            imPowerObject.put(ApiParams.GRANT_TYPE, 0);
                        } else {
                            imPowerObject.put(ApiParams.GRANT_TYPE, 3);
                        }
                    } else {
                        imPowerObject.put(ApiParams.GRANT_TYPE, 1);
                    }
                    entryInfosArray.put(imPowerObject);
                }
                addParam("neid", uploadFile.neid);
                addParam("nsid", uploadFile.nsid);
                addParam("path_type", uploadFile.pathType);
                addParam(ApiParams.ENTRY_INFOS, entryInfosArray);
                // The owner id is sent only for self paths.
                if (TextUtils.equals(uploadFile.pathType, "self")) {
                    addParam(ApiParams.OWNER_ID, ownerId);
                }
                // With nothing to remove, the delete parameter is left out. The list itself must
                // not be null, because size is called on it.
                if (mRemoveDate.size() > 0) {
                    JSONArray delArray = new JSONArray();
                    for (ImPowerInfo removed : mRemoveDate) {
                        JSONObject json = new JSONObject();
                        json.put(ApiParams.AUTH_ID, removed.id);
                        delArray.put(json);
                    }
                    addParam(ApiParams.DELETE_JSON, delArray);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
