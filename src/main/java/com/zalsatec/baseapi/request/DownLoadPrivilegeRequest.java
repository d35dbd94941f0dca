/*
 * Asks the console download policy endpoint by GET whether downloading is allowed. Three setParams
 * overloads fill the query for different cases: a type switch for checking or changing, a
 * path-type-only form, and a multi-file form listing each file with a policy type; all three add
 * login.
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
 * 判断用户是否允许下载
 */
public class DownLoadPrivilegeRequest extends BaseRequest {

    /**
     * Selects the branch that adds login, equipment and a fixed "ent" path type.
     */
    public static final int TYPE_CHECK = 1;

    /**
     * Any value other than TYPE_CHECK, this one included, takes the branch that sets popup and
     * login both to false.
     */
    public static final int TYPE_MODIFY = 2;

    public static final String DOWNLOAD_PRIVILEGE_ERROR = "403";

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    /**
     * @param type TYPE_CHECK 时带上 login 和 ent 路径类型，否则只设置 popup 和 login 为 false
     */
    public void setParams(int type, boolean isENT) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Byte(isENT ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 1129, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // In the check branch login carries isENT, so setParams(TYPE_CHECK, true) sends
        // login=true, equipment=android, pathType=ent.
        if (TYPE_CHECK == type) {
            addParam("login", isENT);
            addParam("equipment", "android");
            addParam("pathType", "ent");
        } else {
            addParam("popup", false);
            addParam("login", false);
        }
    }

    /**
     * 操作多文件时调用
     *
     * @param pathType 路径类型
     * @param source   资料信息
     * @param type     策略类型
     */
    public void setParams(String pathType, ArrayList<FileEntity> source, int type) {
        if (PatchProxy.proxy(new Object[]{pathType, source, new Integer(type)}, this, changeQuickRedirect, false, 1131,
                new Class[]{String.class, ArrayList.class, int.class}, void.class).isSupported) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        // A file whose JSON cannot be built is skipped and the rest still go out; an empty list
        // sends fileInfo "[]".
        for (FileEntity fileEntity : source) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("neid", fileEntity.neid);
                jsonObject.put("nsid", fileEntity.nsid);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addParam("login", false);
        addParam("equipment", "android");
        addParam("pathType", pathType);
        // fileInfo is the array as a string, e.g. [{"neid":7,"nsid":"s"}], not a nested JSON
        // value.
        addParam("fileInfo", jsonArray.toString());
        addParam("policyType", type);
    }

    /**
     * @param pathType 路径类型
     */
    public void setParams(String pathType) {
        if (PatchProxy.proxy(new Object[]{pathType}, this, changeQuickRedirect, false, 1130,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        addParam("login", false);
        addParam("equipment", "android");
        addParam("pathType", pathType);
    }

    @Override
    public String getPath() {

        return "console/policy/download/privilege";
    }
}
