/*
 * A text input with two icons that swap by focus: while the inner field has focus only the clean
 * icon shows, otherwise only the edit icon. Tapping the edit icon focuses the field and moves the
 * cursor to the end, and tapping the clean icon empties it. setText and getText pass straight
 * through to the inner field.
 */
package com.zalsatec.sharelinkmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LinkEditText extends RelativeLayout {
    /**
     * Read by the PatchProxy.proxy calls in this class; when a call reports isSupported, its
     * method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText editText;
    private ImageView cleanIcon,editIcon;


    public LinkEditText(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and finds the three child views. The true argument
     * attaches the layout's views as children of this RelativeLayout.
     */
    public LinkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_link_name_input, this, true);
        editText = (EditText) root.findViewById(R.id.edit_link_name);
        cleanIcon = (ImageView) root.findViewById(R.id.iv_link_name_clean);
        editIcon = (ImageView) root.findViewById(R.id.iv_link_name_edit);

        editIcon.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5548,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Requesting focus first fires the focus listener below, which swaps the icons.
                // The selection then puts the cursor after the last character, e.g. at index 5 for
                // "hello".
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the
                // Object array.
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5549,
                        new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (hasFocus) {
                    cleanIcon.setVisibility(VISIBLE);
                    editIcon.setVisibility(GONE);
                } else {
                    cleanIcon.setVisibility(GONE);
                    editIcon.setVisibility(VISIBLE);
                }
            }
        });
        cleanIcon.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5550,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Focus stays on the field, so the clean icon remains visible after clearing.
                editText.setText("");
            }
        });

    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5545, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }

        editText.setText(text);
    }

    public String getText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5546, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Returns a String snapshot, so later edits to the field do not change it.
        return editText.getText().toString();
    }

}
