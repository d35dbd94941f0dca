package com.zalsatec.sharelinkmodule.util;

import android.content.Context;

import com.zalsatec.baselibrary.model.link.PrivateShareLinkInfo;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.sharelinkmodule.R;

/**
 * The one-line summary of a private link shown on its share menu: how long it is valid ("-1" =
 * for ever) and how many downloads it allows (-1 = no limit).
 */
public class ShareLinkTextBuilder {

    private ShareLinkTextBuilder() {
    }

    public static String getLinkInfoText(PrivateShareLinkInfo linkInfo, Context context) {
        String expiration = LinkExpireUtil.getExpireText(linkInfo.expiration, context);
        String downloads = linkInfo.downloadTimes == -1
                ? context.getString(R.string.link_download_time_no_limit)
                : String.valueOf(linkInfo.downloadTimes);
        return context.getString(R.string.expiration) + ": " + expiration + "  "
                + context.getString(R.string.link_text_download_limit) + ": " + downloads;
    }
}
