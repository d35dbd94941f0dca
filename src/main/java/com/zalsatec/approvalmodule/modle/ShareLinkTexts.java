/*
 * Builds the two slash-separated summary lines for a share link, one of privileges and one of
 * access settings, from ShareLinkInfo flags and localized strings. Each method appends a label
 * plus "/" for every condition that holds, then drops the final slash.
 */
package com.zalsatec.approvalmodule.modle;

import android.content.Context;
import android.text.TextUtils;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.StringUtils;

public class ShareLinkTexts {
    public static String buildPrivilegeText(ShareLinkInfo shareLinkInfo, Context context) {
        String powerText = "";
        // Upload is listed only when editing is off; editing is reported by buildSettingText
        // instead.
        if (shareLinkInfo.allowUpload && !shareLinkInfo.allowEdit) {
            powerText += context.getResources().getString(R.string.link_privilege_allow_upload) + "/";
        }
        if (shareLinkInfo.allwoDownload) {
            powerText += context.getResources().getString(R.string.link_privilege_allow_download) + "/";
        }
        if (shareLinkInfo.allowPreview) {
            powerText += context.getResources().getString(R.string.link_privilege_allow_preview) + "/";
        }
        if (shareLinkInfo.isAddLinkWaterMarkOnDownload) {
            powerText += context.getResources().getString(R.string.text_link_download_add_watermark) + "/";
        }
        // Removes the one trailing slash, e.g. with download and preview set the result is
        // "<download>/<preview>"; with no flag set it is an empty string.
        if (powerText.endsWith("/")) {
            powerText = powerText.substring(0, powerText.length() - 1);
        }
        return powerText;
    }

    public static String buildSettingText(ShareLinkInfo shareLinkInfo, Context context) {
        String settingText = "";
        // Receiver rule text is added only when is_smartshare is 1; each case picks the
        // sms-prefixed string when isPrivateCloud is true, otherwise the general one.
        if (shareLinkInfo.is_smartshare == 1) {
            int resId = 0;
            // receiver_setting: 0 无限制, 1 需邮箱/手机, 2 需验证码
            switch (shareLinkInfo.receiver_setting) {
                case 0:
                    resId = EnvironmentUtils.isPrivateCloud() ? R.string.text_sms_receiver_setting_none :
                            R.string.text_receiver_setting_none;
                    break;

                case 1:
                    resId = EnvironmentUtils.isPrivateCloud() ? R.string.text_sms_receiver_setting_need_email :
                            R.string.text_receiver_setting_need_email_phone;
                    break;

                case 2:
                    resId = EnvironmentUtils.isPrivateCloud() ? R.string.text_sms_receiver_setting_need_captcha :
                            R.string.text_receiver_setting_need_captcha;
                    break;
            }

            settingText += context.getResources().getString(resId) + "/";
        }
        if (shareLinkInfo.allowEdit) {
            settingText += context.getResources().getString(R.string.link_allow_edit) + "/";
        }
        // Only a has-password label is added; the password itself never appears in the text.
        if (!StringUtils.isEmpty(shareLinkInfo.password)) {
            settingText += context.getResources().getString(R.string.link_has_password) + "/";
        }
        // "-1" and "3651" both show the all-time label. Other non-empty values go to
        // LinkExpireUtil, and null or empty shows forever.
        if (TextUtils.equals(shareLinkInfo.expiration, "-1") || TextUtils.equals(shareLinkInfo.expiration, "3651")) {
            settingText += context.getResources().getString(R.string.share_link_menu_expiration, context.getResources().getString(R.string.text_link_expiration_all)) + "/";
        } else if (!TextUtils.isEmpty(shareLinkInfo.expiration)) {
            settingText += LinkExpireUtil.getExpireTextWithFlag(shareLinkInfo.expiration, context, true) + "/";
        } else {
            settingText += context.getResources().getString(R.string.share_link_menu_expiration, context.getResources().getString(R.string.for_ever)) + "/";
        }
        // One of the three expiration branches always runs, so the text is never empty here and
        // always ends with the expiration label.
        if (settingText.endsWith("/")) {
            settingText = settingText.substring(0, settingText.length() - 1);
        }
        return settingText;
    }

}
