package com.zalsatec.commonview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalsatec.commonview.R;

/**
 * The screen-wide waiting dialog: a spinner with an optional progress text under it.
 */
public class LoadingDialog extends Dialog {
    private TextView tipText;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_progress);
        setCanceledOnTouchOutside(false);
        tipText = findViewById(R.id.tv_loading_tip);
    }

    /**
     * Shows the progress text, or hides it when visible is false; returns whether it is shown.
     */
    public boolean setTip(boolean visible, String progress) {
        if (tipText == null) {
            return false;
        }
        tipText.setText(progress);
        tipText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return visible;
    }
}
