/*
 * Compound view that pairs an EditText with a "current/max" character counter, inflated from a
 * layout into this RelativeLayout. init reads the limit from an optional XML attribute, inflates
 * the layout, writes both counter texts and attaches a TextWatcher. The watcher cuts text that
 * grows past the limit, refreshes the counter and forwards each change to an optional
 * TextChangeListener. setEditInfo and setEditHint write straight to the inner EditText, which
 * every constructor creates through init.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LimitNumEditText extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 200 applies when the view is built in code, or when the maxLength attribute is absent. When
     * inflated from XML with that attribute, init replaces it with the attribute's value.
     */
    private int maxLength = 200;

    private EditText editText;
    private TextChangeListener textChangeListener;

    public LimitNumEditText(Context context) {
        // Passes null attributes, so init skips the attribute read and keeps the default limit of
        // 200.
        this(context, null);
    }

    public LimitNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LimitNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (!PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 3218, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            if (attrs != null) {
                // Reads maxLength with the current value as fallback, then recycles the TypedArray
                // because it is a pooled resource.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LimitNumEditText);
                this.maxLength = typedArray.getInt(R.styleable.LimitNumEditText_maxLength, this.maxLength);
                typedArray.recycle();
            }
            // Attaching to this (true) returns this layout, so the findViewById calls below search
            // the inflated children.
            View limitViewEdit = LayoutInflater.from(context).inflate(R.layout.view_limit_num_edittext, this, true);
            editText = (EditText) limitViewEdit.findViewById(R.id.et_input);
            TextView totalNumTv = (TextView) limitViewEdit.findViewById(R.id.tv_total);
            final TextView currentNumTv = (TextView) limitViewEdit.findViewById(R.id.tv_current);
            currentNumTv.setText("" + editText.getText().length());
            // The total is written once, because maxLength does not change after init.
            totalNumTv.setText("/" + maxLength);
            editText.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Calling setText inside the watcher fires it again with the trimmed text. That
                // text's length equals maxLength, so the nested pass does not trim again. Example:
                // with a limit of 200, pasting to 205 characters keeps the first 200 and puts the
                // caret after them.
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // cut the text back to the limit when it grows past it
                    if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 3221, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && s.length() > maxLength) {
                        String newText = s.subSequence(0, maxLength).toString();
                        editText.setText(newText);
                        editText.setSelection(editText.length());
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3222, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        // The counter never shows a length above the limit. The trimmed text that
                        // setText brings in is what updates it.
                        if (s.length() <= maxLength) {
                            currentNumTv.setText("" + s.length());
                        }
                        if (textChangeListener != null) {
                            textChangeListener.onTextChange(s.toString());
                        }
                    }
                }
            });
        }
    }

    public void setEditInfo(String info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3219, new Class[]{String.class}, Void.TYPE).isSupported) {
            editText.setText(info);
        }
    }

    public void setEditHint(String hint) {
        if (!PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 3220, new Class[]{String.class}, Void.TYPE).isSupported) {
            editText.setHint(hint);
        }
    }

    /**
     * Returns the limit in effect: the XML value if one was given, otherwise 200.
     */
    public int getLimitLength() {
        return this.maxLength;
    }

    /**
     * Passing null is allowed; afterTextChanged checks for it before calling.
     */
    public void setOnTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface TextChangeListener {
        void onTextChange(String text);
    }
}
