/*
 * Shows, as a horizontal row inflated from a layout, the name of the app the user came from, and
 * passes taps to a listener the caller supplies. setSourceAppName both sets the text and toggles
 * the row's visibility.
 */
package com.zalsatec.commonview.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.commonview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 返回到来源应用按钮
 */
public class BackToSourceButton extends LinearLayout {
    /**
     * When PatchProxy reports a call as supported, each method below returns before running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final TextView sourceAppText;

    public BackToSourceButton(Context context) {
        this(context, null);
    }


    public BackToSourceButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);

        setGravity(Gravity.CENTER_VERTICAL);

        // Inflating into this view attaches the layout's children here, so the lookups below must
        // follow this line.
        LayoutInflater.from(context).inflate(R.layout.view_back_to_source, this, true);

        ImageView arrowView = (ImageView) findViewById(R.id.back_to_source_arrow);
        sourceAppText = (TextView) findViewById(R.id.back_to_source_text);
    }

    public void setOnBackClickListener(final OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 4257, new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4258, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With a null listener, taps are consumed but ignored.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setSourceAppName(String app) {
        if (PatchProxy.proxy(new Object[]{app}, this, changeQuickRedirect, false, 4256, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty name hides the row with GONE so it takes no space; a later non-empty
        // name shows it again.
        if (TextUtils.isEmpty(app)) {
            setVisibility(GONE);
            return;
        }
        sourceAppText.setText(app);
        setVisibility(VISIBLE);
    }
}
