package com.zalsatec.commonview.dialog;

import android.content.Context;
import android.view.View;

import com.zalsatec.baselibrary.dialog.CustomDialog;

/**
 * The name the screens build the app's titled dialog by; the builder itself is
 * CustomDialog.Builder.
 */
public class DialogBuilder extends CustomDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }

    /**
     * Anything but View.VISIBLE builds the dialog without its title row.
     */
    public DialogBuilder setTitleVisibility(int visibility) {
        if (visibility != View.VISIBLE) {
            setTitle((CharSequence) null);
        }
        return this;
    }

    /**
     * The caller's view in place of the message (the builder's setView).
     */
    public DialogBuilder setCustomView(View view) {
        setView(view);
        return this;
    }
}
