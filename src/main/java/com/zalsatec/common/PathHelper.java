package com.zalsatec.common;

import android.content.Context;

import com.zalsatec.baselibrary.util.common.PreferenceStore;

/**
 * The text a copied enterprise-space path starts with: the company space's name as the server
 * names it, so "name/a/b.doc" is what the copy-path action puts on the clipboard (and what the main
 * screen's clipboard reader opens again).
 */
public class PathHelper {
    public PathHelper(Context context) {
    }

    public String getPathPrefix() {
        return PreferenceStore.getInstance().getCompanySpaceName();
    }
}
