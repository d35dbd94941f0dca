package com.zalsatec.hotfix;

/**
 * Log tag of the hot-fix code.
 */
public class HotFixTags {
    public static final String TAG = "robust";

    private HotFixTags() {
    }
}
