/*
 * A compound LinearLayout that shows one status as a background drawable plus a line of colored
 * text. The two-argument constructor inflates view_mixshare_status into this view and keeps its
 * background layout and text view. updateStatus then sets the drawable, color and text together.
 */
package com.zalsatec.mixsharemodule.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixShareStatusView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout bgLayout;
    private TextView statusText;

    public MixShareStatusView(Context context) {
        super(context);
    }

    public MixShareStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout and binds bgLayout and statusText; the other
        // three constructors leave both fields null.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_mixshare_status, this, true);
        bgLayout = (LinearLayout) findViewById(R.id.ll_bg);
        statusText = (TextView) findViewById(R.id.tv_status);
    }

    public MixShareStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MixShareStatusView(Context context, AttributeSet attrs, int defStyle,
            int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void updateStatus(Drawable d, int color, String text) {
        // When PatchProxy reports the call as supported, the method returns before touching any
        // view.
        if(PatchProxy.proxy(new Object[]{d, new Integer(color), text}, this, changeQuickRedirect, false, 6633, new Class[]{Drawable.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        bgLayout.setBackground(d);
        statusText.setTextColor(color);
        statusText.setText(text);
    }
}
