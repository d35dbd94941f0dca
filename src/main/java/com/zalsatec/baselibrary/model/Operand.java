/*
 * Turns one JSON object, the operand of an activity entry, into an Operand that keeps the message
 * path and the file name taken from it. The other keys it reads are not stored.
 * DynamicInfo.fromJson calls it for the nested operand object.
 */
package com.zalsatec.baselibrary.model;

import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class Operand {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String msgPath;
    public String fileName;

    public static Operand fromJson(JSONObject obj) {
        // When the static changeQuickRedirect hook supports this call, its result is returned in
        // place of the parsing below. Otherwise obj must be non-null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 1831, new Class[]{JSONObject.class}, Operand.class);
        if (proxy.isSupported) {
            return (Operand) proxy.result;
        }
        Operand operand = new Operand();
        obj.optInt("nsid");
        // optString yields an empty string when msgPath is missing, so msgPath is never null here
        // and fileName is derived from that same string.
        String path = obj.optString("msgPath");
        operand.msgPath = path;
        operand.fileName = StringUtils.getFileName(path);
        obj.optString("oldAuth");
        obj.optString("newAuth");
        obj.optString("newUName");
        obj.optString("oldUName");
        obj.optString("updateUserName");
        obj.optDouble("updateUserSpace");
        obj.optString("updateUserMail");
        obj.optString("updateUserPhone");
        obj.optString("updateUserDataCenter");
        obj.optDouble("updateUserCloudSpace");
        obj.optDouble("updateEnterpriseCloudSpace");
        obj.optDouble("uploadThreshold");
        obj.optDouble("downloadThreshold");
        obj.optString("oldUId");
        obj.optString("lastLoginInfo");
        obj.optString("deliverylink");
        obj.optString("tagPolicyName");
        obj.optString("userName");
        obj.optString("fileName");
        obj.optString("group_name");
        return operand;
    }
}
