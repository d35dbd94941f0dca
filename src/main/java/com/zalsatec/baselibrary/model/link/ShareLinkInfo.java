/*
 * Describes one public share link and parses it from the server's JSON. The static fromJson maps
 * server keys onto fields and derives several of them. The permission flags come from the letters
 * in mode, isStaffOnly and isMirrorVer come from integer keys, and neid comes from a string.
 * Fields such as nsid, shareFile, securitySetting, customValid and assignList are not touched by
 * fromJson and keep their defaults. fromJson(JSONArray) maps each element through the static
 * parser.
 */
package com.zalsatec.baselibrary.model.link;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareLinkInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = -2679218880565944734L;

    public String linkName;
    public String mode = "";
    public String description;
    public String password;
    public String expiration;
    public String deliverycode;
    public String milestone_desc;
    public String linkUrl;
    public String nsid = "";
    public long neid;
    /** The space of the linked file (path_type), for looking its metadata up by neid. */
    public String pathType = "";
    public boolean deliveryExpired;
    /**
     * Set from the letter r in mode; the three allow flags start false, and fromJson only ever
     * turns them on.
     */
    public boolean allwoDownload;
    public boolean allowPreview;
    public boolean allowUpload;
    public boolean allowEdit;
    public boolean isMirrorVer;
    public boolean requestApproval;
    public boolean isStaffOnly;
    public int staffOnlyNew = 0;

    public int downloadTimes = -1;
    public int counterDownloadTimes = -1;
    public FileEntity shareFile;
    public int isSecurity;
    public int approval;
    public String applicantReas;
    public String comment;
    public JSONObject securitySetting;
    public int is_smartshare = 0; //1:是懂你
    public int accessPeopleNum = 0; //允许访问的人群数量

    /**
     * 是否自定义验收人
     */
    public boolean customValid = false;
    /**
     * 验收人列表
     */
    public List<AssignModel> assignList = new ArrayList<>();

    /**
     * 是否开启下载水印
     */
    public boolean isAddLinkWaterMarkOnDownload = true;

    /**
     * Values for receiver_setting, which fromJson copies as the raw int.
     */
    public static final int RECEIVER_SETTING_TYPE_NONE = 0;
    public static final int RECEIVER_SETTING_TYPE_NEED_EMAIL_PHONE = 1;
    public static final int RECEIVER_SETTING_TYPE_NEED_CAPTCHA = 2;

    public int receiver_setting = RECEIVER_SETTING_TYPE_NONE;

    /**
     * Returns one ShareLinkInfo per array element, in order; this instance's own fields are left
     * unchanged.
     */
    public List<ShareLinkInfo> fromJson(JSONArray jo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jo}, this, changeQuickRedirect, false, 1876,
                new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<ShareLinkInfo>) result.result;
        }
        List<ShareLinkInfo> shareLinkInfos = new ArrayList<>();
        for (int i = 0; i < jo.length(); i++) {
            shareLinkInfos.add(fromJson(jo.optJSONObject(i)));
        }
        return shareLinkInfos;
    }

    public static ShareLinkInfo fromJson(JSONObject jo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jo}, null, changeQuickRedirect, true, 1877,
                new Class[]{JSONObject.class}, ShareLinkInfo.class);
        if (result.isSupported) {
            return (ShareLinkInfo) result.result;
        }
        ShareLinkInfo shareLinkInfo = new ShareLinkInfo();
        shareLinkInfo.linkName = jo.optString("name");
        shareLinkInfo.isSecurity = jo.optInt("security");
        shareLinkInfo.approval = jo.optInt("approval");
        // isStaffOnly is true only for 1, while staffOnlyNew keeps the raw value, so an only_staff
        // of 2 gives false and 2.
        shareLinkInfo.isStaffOnly = jo.optInt("only_staff") == 1;
        shareLinkInfo.staffOnlyNew = jo.optInt("only_staff");
        shareLinkInfo.mode = jo.optString("mode");
        // Each letter is checked on its own, so mode "pr" enables preview and download but not
        // upload, and "" enables none.
        if (shareLinkInfo.mode.contains("p")) {
            shareLinkInfo.allowPreview = true;
        }
        if (shareLinkInfo.mode.contains("w")) {
            shareLinkInfo.allowUpload = true;
        }
        if (shareLinkInfo.mode.contains("r")) {
            shareLinkInfo.allwoDownload = true;
        }
        shareLinkInfo.allowEdit = jo.optBoolean("allowEdit");
        shareLinkInfo.password = jo.optString("password");
        shareLinkInfo.expiration = jo.optString("expiration");
        shareLinkInfo.linkUrl = jo.optString("url");
        // An absent or empty neid gives 0; anything else is parsed with Long.parseLong, and a
        // non-numeric value throws NumberFormatException.
        if (StringUtils.isEmpty(jo.optString("neid"))) {
            shareLinkInfo.neid = 0;
        } else {
            shareLinkInfo.neid = Long.parseLong(jo.optString("neid"));
        }
        shareLinkInfo.pathType = jo.optString("path_type");
        shareLinkInfo.deliverycode = jo.optString("code");
        shareLinkInfo.deliveryExpired = jo.optBoolean("delivery_expired");
        // rest_dl is read with optInt's fallback of 0, so a missing key leaves 0 here, not the -1
        // field default.
        shareLinkInfo.downloadTimes = jo.optInt("rest_dl");
        shareLinkInfo.counterDownloadTimes = jo.optInt("counter_download");
        // Inverted: a mirror_version of 1 gives false, and any other value gives true, including a
        // missing key read as 0.
        shareLinkInfo.isMirrorVer = jo.optInt("mirror_version") == 1 ? false : true;
        shareLinkInfo.comment = jo.optString("comment");
        shareLinkInfo.milestone_desc = jo.optString("milestone_desc");
        shareLinkInfo.is_smartshare = jo.optInt("is_smartshare");
        shareLinkInfo.receiver_setting = jo.optInt("receiver_setting");
        // optBoolean falls back to false, so a missing addWaterMark turns off the field's true
        // default.
        shareLinkInfo.isAddLinkWaterMarkOnDownload = jo.optBoolean("addWaterMark");
        shareLinkInfo.description = jo.optString("description");

        return shareLinkInfo;
    }
}
