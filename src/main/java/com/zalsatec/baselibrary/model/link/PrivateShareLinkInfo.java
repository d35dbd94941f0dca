/*
 * Describes one private share link and parses it from JSON. The static fromJson reads a single
 * object and copies server keys into fields, normalising a few along the way. Expiration is cut to
 * ten characters, neid is parsed from a string, and ctime is reformatted by LinkExpireUtil. The
 * nested EodInfo preview settings are parsed only when an eod_id is present. The instance method
 * fromJson(JSONArray) maps each array element through the static one.
 */
package com.zalsatec.baselibrary.model.link;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrivateShareLinkInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -6065873275346844318L;

    public String linkName;
    /**
     * -1 is both the field default and the fallback fromJson uses when limited_download is absent.
     */
    public int downloadTimes = -1;
    public String mode = "";
    public String password = "";

    /**
     * fromJson keeps "-1" exactly as sent and truncates any other value.
     */
    public String expiration = "-1";
    public String nsid = "";
    public long neid;

    public boolean isLoginVerify;
    public boolean isSnapshot;
    public boolean isCheckedWatermark;
    public boolean isApproval;
    public int approve_status;

    public FileEntity shareFile;

    public String linkUrl;
    public String deliverycode;
    public int delivery_status;
    public int approval;
    public String approveDesc;
    /**
     * 下载计数
     */
    public int counter_download = 0;

    /**
     * 私有链接的ID 标识
     */
    public long id;

    public String pathType = "";

    public String ctime;

    /**
     * 关联的文件预览信息ID，默认为-1L
     */
    public long eod_id = -1L;

    /**
     * Starts as an empty EodInfo, so the field holds an object even when fromJson skips the nested
     * eod.
     */
    public EodInfo eod = new EodInfo();

    /**
     * Not set by fromJson; it stays false unless other code changes it.
     */
    public boolean isOpenNativeControl = false;

    /**
     * Reads the array in order and returns one entry per element; it does not touch this
     * instance's fields.
     */
    public List<PrivateShareLinkInfo> fromJson(JSONArray jo){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 1874,
                new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<PrivateShareLinkInfo>) result.result;
        }
        List<PrivateShareLinkInfo> privateShareLinkInfos = new ArrayList<>();
        for(int i=0;i<jo.length();i++){
            privateShareLinkInfos.add(fromJson(jo.optJSONObject(i)));
        }
        return privateShareLinkInfos;
    }

    public static PrivateShareLinkInfo fromJson(JSONObject jo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jo}, null, changeQuickRedirect, true, 1875,
                new Class[]{JSONObject.class}, PrivateShareLinkInfo.class);
        if (result.isSupported) {
            return (PrivateShareLinkInfo) result.result;
        }
        PrivateShareLinkInfo shareLinkInfo = new PrivateShareLinkInfo();
        shareLinkInfo.linkName = jo.optString("creator_remark");
        String jo_expiration = jo.optString("expiration");
        // A value longer than ten characters keeps only its first ten, so "abcdefghijkl" becomes
        // "abcdefghij".
        if("-1".equals(jo_expiration)){
            shareLinkInfo.expiration = jo_expiration;
        }else{
            // Input shorter than ten characters, including "" for a missing key, is kept as is.
            shareLinkInfo.expiration = jo_expiration.length() > 10 ? jo_expiration.substring(0,10) : jo_expiration;
        }
        shareLinkInfo.password = jo.optString("password");
        shareLinkInfo.downloadTimes = jo.optInt("limited_download", -1);
        shareLinkInfo.isSnapshot = jo.optBoolean("is_snapshot");
        shareLinkInfo.isCheckedWatermark = jo.optBoolean("is_checked_watermark");
        shareLinkInfo.mode = jo.optString("mode");
        shareLinkInfo.isLoginVerify = jo.optBoolean("is_login_verify");
        shareLinkInfo.isApproval = jo.optBoolean("is_approval");
        shareLinkInfo.linkUrl = jo.optString("url");
        // An absent or empty neid gives 0; any other value goes through Long.parseLong, which
        // throws NumberFormatException if the value is not a plain number.
        if(StringUtils.isEmpty(jo.optString("neid"))){
            shareLinkInfo.neid = 0;
        } else{
            shareLinkInfo.neid = Long.parseLong(jo.optString("neid"));
        }
        shareLinkInfo.deliverycode = jo.optString("code");
        shareLinkInfo.delivery_status = jo.optInt("delivery_status");
        shareLinkInfo.approve_status = jo.optInt("approve_status");
        shareLinkInfo.counter_download = jo.optInt("counter_download");
        // Read as an int with optInt and then widened to the long field.
        shareLinkInfo.id = jo.optInt("id");
        shareLinkInfo.ctime = LinkExpireUtil.stringDateFormatting(jo.optString("ctime"));

        // A missing eod_id keeps the field's -1 default.
        shareLinkInfo.eod_id = jo.optInt("eod_id", -1);

        shareLinkInfo.pathType = jo.optString("path_type");

        // Only a present eod_id replaces the default EodInfo with the nested "eod" object.
        if(shareLinkInfo.eod_id !=-1){
            shareLinkInfo.eod = EodInfo.fromJson(jo.optJSONObject("eod"));
        }
        return shareLinkInfo;
    }
}
