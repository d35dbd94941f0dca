/*
 * Builds a POST to fileops/manage that deletes a batch of files. buildParams sets the delete
 * operation, the confirm and ignore_share flags, and an info object listing every file by neid and
 * nsid.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除文件
 */
public class DeleteFilesRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    public void buildParams(ArrayList<FileEntity> filesList, Boolean ignore_share, String confirm) {
        if (PatchProxy.proxy(new Object[]{filesList, ignore_share, confirm}, this, changeQuickRedirect, false, 1124,
                new Class[]{ArrayList.class, Boolean.class, String.class}, void.class).isSupported) {
            return;
        }

        addParam("op", "delete");
        addParam("confirm", confirm);
        addParam("ignore_share", ignore_share);
        // Two files give info = {"op_info":[{"neid":1,"nsid":"a"},{"neid":2,"nsid":"b"}]}; an
        // empty list gives an empty op_info array, and a null list throws NullPointerException.
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray info = new JSONArray();
            for (FileEntity fileEntity :filesList){
                JSONObject file = new JSONObject();
                file.put("neid", fileEntity.neid);
                file.put("nsid", fileEntity.nsid);
                info.put(file);
            }
            jsonObject.put("op_info", info);
            addParam("info", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getPath() {
        return "fileops/manage";
    }
}
