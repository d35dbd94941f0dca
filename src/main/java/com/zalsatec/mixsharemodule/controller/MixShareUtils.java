package com.zalsatec.mixsharemodule.controller;

import android.content.Context;
import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.mixsharemodule.R;

/**
 * What the multi-file share screens share: copying a link for the user and the badge of a
 * link's state.
 */
public class MixShareUtils {

    /**
     * Puts the link's address on the clipboard, followed by " password: x" when it has one (as the
     * single-file link menu copies it); the toast tells a link just created from one copied again.
     */
    public static void copyLinkInfo(Context context, String url, String password, boolean created) {
        String text = url;
        if (!TextUtils.isEmpty(password)) {
            text += " " + context.getString(R.string.password) + ": " + password;
        }
        StringUtils.copyToClipboard(text, context);
        ContextBase.getInstance().showToastShort(created ? R.string.mixshare_toast_created_copied : R.string.copy_success);
    }

    /**
     * The badge of a link: expired is 1 while the link is still valid (the "not expired" tab asks
     * for 1); a valid link is active with status 1 and stopped otherwise.
     */
    public static int getStatusIcon(int expired, int status) {
        if (expired != 1) {
            return R.drawable.bg_mixshare_status_expire;
        }
        return status == 1 ? R.drawable.bg_mixshare_status_exit : R.drawable.bg_mixshare_status_stop;
    }
}
