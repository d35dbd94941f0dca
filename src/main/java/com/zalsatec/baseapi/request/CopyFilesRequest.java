/*
 * Builds a POST to fileops/manage that copies files into a destination folder. buildParams sets op
 * to copy and passes the auto-rename flag through. It nests the sources and the target in one info
 * object: op_info is an array of neid and nsid pairs, and to_info holds the destination's pair.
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

public class CopyFilesRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "fileops/manage";
    }

    public void buildParams(ArrayList<FileEntity> files, FileEntity des, Boolean autoRename) {
        if (!PatchProxy.proxy(new Object[]{files, des, autoRename}, this, changeQuickRedirect, false, 1116, new Class[]{ArrayList.class, FileEntity.class, Boolean.class}, void.class).isSupported) {
            addParam("op", "copy");
            // autoRename is a Boolean object, so whatever it holds, null included, is handed to
            // addParam as is.
            addParam("auto_rename", autoRename);
            try {
                JSONObject info = new JSONObject();
                JSONArray infos = new JSONArray();
                for (FileEntity file : files) {
                    JSONObject infoObject = new JSONObject();
                    infoObject.put("neid", file.neid);
                    infoObject.put("nsid", file.nsid);
                    infos.put(infoObject);
                }
                info.put("op_info", infos);
                JSONObject to_info = new JSONObject();
                to_info.put("neid", des.neid);
                to_info.put("nsid", des.nsid);
                info.put("to_info", to_info);
                addParam("info", info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
