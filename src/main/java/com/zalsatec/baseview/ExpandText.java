package com.zalsatec.baseview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown on one line, cut with an ellipsis within its show width; a tap opens it to its
 * full length and another tap closes it again.
 */
public class ExpandText extends AppCompatTextView {
    private boolean expanded;

    public ExpandText(Context context) {
        this(context, null);
    }

    public ExpandText(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapse();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expanded = true;
                    setMaxLines(Integer.MAX_VALUE);
                    setEllipsize(null);
                }
            }
        });
    }

    private void collapse() {
        expanded = false;
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * The widest the closed text may be, in pixels.
     */
    public void setShowWidth(int width) {
        setMaxWidth(width);
    }

    public void setContent(String content) {
        setText(content);
    }
}
