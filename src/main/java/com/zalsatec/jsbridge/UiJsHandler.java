package com.zalsatec.jsbridge;

import android.app.Activity;

/**
 * The general UI handler of the screen showing a web page of the file server; the screens add it
 * to their JS bridge as "android_filez_general".
 */
public class UiJsHandler {
    private final Activity activity;

    public UiJsHandler(Activity activity) {
        this.activity = activity;
    }
}
