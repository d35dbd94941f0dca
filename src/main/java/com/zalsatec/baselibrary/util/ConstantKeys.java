package com.zalsatec.baselibrary.util;

/**
 * Names of values the server sends with a file entry.
 */
public class ConstantKeys {
    public static final String KEY_TOAST_MSG = "toast_msg";

    private ConstantKeys() {
    }
}
