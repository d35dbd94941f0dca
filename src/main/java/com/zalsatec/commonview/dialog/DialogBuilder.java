package com.zalsatec.commonview.dialog;

import android.content.Context;

import com.zalsatec.baselibrary.dialog.CustomDialog;

/**
 * The name the screens build the app's titled dialog by; the builder itself is
 * CustomDialog.Builder.
 */
public class DialogBuilder extends CustomDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
