package com.zalsatec.sharelinkmodule.share;

import android.content.Context;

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
}
