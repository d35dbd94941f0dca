/*
 * Shows one label/value row of approval details. Every constructor inflates the same row layout
 * into this LinearLayout and keeps its two text views, and setKeyValue then fills both of them in
 * one call.
 */
package com.zalsatec.approvalmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.approvalmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 审批信息item
 */

public class ApprovalDetailInfoItem extends LinearLayout {
    /**
     * Both are looked up in initView from the inflated row, so they are set only once that body
     * has run.
     */
    TextView keyView;
    TextView valueView;

    public ApprovalDetailInfoItem(Context context) {
        super(context);
        initView(context);
    }

    public ApprovalDetailInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApprovalDetailInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApprovalDetailInfoItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The layout is inflated with attachToRoot true, so the returned root is this view itself and
     * the lookups search the row just added as its child.
     */
    private void initView(Context context) {
        // When a Robust patch reports that it handled this call, the body below is skipped; the
        // same check opens every method here.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 409, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        View root = LayoutInflater.from(context).inflate(R.layout.layout_item_approval_detail_info, this, true);
        keyView = root.findViewById(R.id.tv_key);
        valueView = root.findViewById(R.id.tv_value);
    }

    /**
     * Sets both texts together; a null argument shows as empty text, since TextView.setText treats
     * null that way.
     */
    public void setKeyValue(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 410, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        keyView.setText(key);
        valueView.setText(value);
    }

    /**
     * Robust hook that the PatchProxy checks in this class are given.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
