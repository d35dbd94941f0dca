package com.zalsatec.sharelinkmodule.share;

import android.content.Context;

import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.sharelinkmodule.R;

/**
 * Texts the link screens give a new link.
 */
public class ShareDescHelper {

    /**
     * The name a new link of a file gets until the user types one: the file's name followed by the
     * link-name ending (as PrivateShareLinkActivity ends its default names with link_name_end).
     */
    public static String buildLinkName(Context context, String fileName) {
        return fileName + context.getString(R.string.link_name_end);
    }

    /**
     * The privileges a history row shows for a link: the names of the flags it grants (preview,
     * download, upload, edit) joined by "/", in that order.
     */
    public static String getPrivilegeSummary(ShareLinkInfo linkInfo, Context context) {
        StringBuilder sb = new StringBuilder();
        int[] names = {R.string.link_privilege_allow_preview, R.string.link_privilege_allow_download,
                R.string.link_privilege_allow_upload, R.string.edit};
        boolean[] granted = {linkInfo.allowPreview, linkInfo.allwoDownload, linkInfo.allowUpload, linkInfo.allowEdit};
        for (int i = 0; i < names.length; i++) {
            if (granted[i]) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(context.getString(names[i]));
            }
        }
        return sb.toString();
    }
}
