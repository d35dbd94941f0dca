/*
 * Builds the POST to fileops/manage that moves a batch of files into one destination folder.
 * setParams adds the op and two flags as plain parameters, then packs each source file's neid and
 * nsid into an op_info array and the destination's into to_info, both inside one JSON object sent
 * as the info parameter.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移动文件
 */
public class MoveFilesRequest extends BaseRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void setParams(List<FileEntity> fileEntitys, FileEntity destFolder, boolean ignore_share, boolean auto_rename) {
        if (PatchProxy.proxy(new Object[]{fileEntitys, destFolder, new Byte(ignore_share ? (byte) 1 : (byte) 0), new Byte(auto_rename ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1155, new Class[]{List.class, FileEntity.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // op=move selects the operation on the shared fileops/manage path, which RenameFileRequest
        // also targets.
        addParam("op", "move");
        addParam("ignore_share", ignore_share);
        addParam("auto_rename", auto_rename);
        try {
            JSONObject paramOp = new JSONObject();
            JSONArray opInfo = new JSONArray();
            // One entry per source file in list order; an empty list gives an empty op_info array,
            // while a null list or a null destFolder throws NullPointerException.
            for (FileEntity file : fileEntitys) {
                JSONObject JSONObjectOp = new JSONObject();
                JSONObjectOp.put("neid", file.neid);
                JSONObjectOp.put(ParamKeys.nsidKey, file.nsid);
                opInfo.put(JSONObjectOp);
            }
            paramOp.put("op_info", opInfo);
            JSONObject toInfo = new JSONObject();
            toInfo.put("neid", destFolder.neid);
            toInfo.put(ParamKeys.nsidKey, destFolder.nsid);
            paramOp.put("to_info", toInfo);
            // With two files A and B and folder F the value is {"op_info":[{A's neid, nsid},{B's
            // neid, nsid}],"to_info":{F's neid, nsid}}.
            addParam("info", paramOp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getPath() {
        return "fileops/manage";
    }

}
