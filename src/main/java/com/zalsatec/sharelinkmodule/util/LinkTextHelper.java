package com.zalsatec.sharelinkmodule.util;

import android.content.Context;

import com.zalsatec.baselibrary.model.link.PrivateShareLinkInfo;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.sharelinkmodule.R;

/**
 * Texts of a private link's row in its history: its validity and the permissions it grants.
 */
public class LinkTextHelper {

    private LinkTextHelper() {
    }

    /**
     * The link's validity as the link screens show it ("-1" = for ever).
     */
    public static String getExpirationText(PrivateShareLinkInfo linkInfo, Context context) {
        return LinkExpireUtil.getExpireText(linkInfo.expiration, context);
    }

    /**
     * The permissions the link's mode grants, in the order preview (p), download (r), upload (w),
     * joined by "/"; empty when it grants none.
     */
    public static String getSettingText(PrivateShareLinkInfo linkInfo, Context context) {
        StringBuilder text = new StringBuilder();
        String mode = linkInfo.mode == null ? "" : linkInfo.mode;
        if (mode.contains("p")) {
            text.append(context.getString(R.string.link_privilege_allow_preview));
        }
        if (mode.contains("r")) {
            text.append(text.length() > 0 ? "/" : "").append(context.getString(R.string.link_privilege_allow_download));
        }
        if (mode.contains("w")) {
            text.append(text.length() > 0 ? "/" : "").append(context.getString(R.string.link_privilege_allow_upload));
        }
        return text.toString();
    }
}
