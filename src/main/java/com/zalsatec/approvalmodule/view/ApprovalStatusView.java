/*
 * Shows an approval status as a coloured label. setStatus matches the status against five known
 * values and picks a string plus a text and background colour pair for it. Anything else,
 * including null, falls through to the invalid label. The strings come from
 * ContextBase.getInstance() rather than from this view's context.
 */
package com.zalsatec.approvalmodule.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.modle.ApprovalStatus;
import com.zalsatec.baselibrary.ContextBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 审批状态展示
 */

public class ApprovalStatusView extends LinearLayout {
    private TextView statusText;

    public ApprovalStatusView(Context context) {
        super(context);
        initView(context);
    }

    public ApprovalStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApprovalStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApprovalStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the badge layout into this view and keeps its single text view for setStatus.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 423, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        View root = LayoutInflater.from(context).inflate(R.layout.layout_view_approval_status, this, true);
        statusText = root.findViewById(R.id.tv_approval_status);
    }

    public void setStatus(String status, String actionType) {
        if (PatchProxy.proxy(new Object[]{status, actionType}, this, changeQuickRedirect, false, 424, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every branch below assigns all three values, so whichever status arrives, the text and
        // both colours are replaced together.
        String statusValue = "";
        int color = Color.parseColor("#0A64FA");//textcolor
        int bgColor = Color.parseColor("#DBE8FF");// bg
        if (TextUtils.equals(status, ApprovalStatus.APPROVAL.getValue())) {
            statusValue = ContextBase.getInstance().getString(R.string.approval_status_approval);
            color = Color.parseColor("#0A64FA");//textcolor
            bgColor = Color.parseColor("#DBE8FF");// bg
        } else if (TextUtils.equals(status, ApprovalStatus.ACCEPT.getValue())) {
            statusValue = ContextBase.getInstance().getString(R.string.approval_status_agree);
            color = Color.parseColor("#12BA5A");
            bgColor = Color.parseColor("#DCF5E7");
        } else if (TextUtils.equals(status, ApprovalStatus.REJECT.getValue())) {
            statusValue = ContextBase.getInstance().getString(R.string.approval_status_refuse);
            color = Color.parseColor("#FD4147");
            // Color.parseColor reads eight hex digits as alpha then RGB, so this background has
            // the same RGB as the text colour with a leading alpha byte, giving a translucent
            // tint.
            bgColor = Color.parseColor("#26FD4147");
        } else if (TextUtils.equals(status, ApprovalStatus.UNSUBMIT.getValue())) {
            statusValue = ContextBase.getInstance().getString(R.string.approval_status_unsubmit);
            color = Color.parseColor("#FF8700");
            bgColor = Color.parseColor("#FFF8E6");
        } else if (TextUtils.equals(status, ApprovalStatus.EXPIRATION.getValue())) {
            statusValue = ContextBase.getInstance().getString(R.string.approval_status_expiration);
            color = Color.parseColor("#1B2733");
            bgColor = Color.parseColor("#E0E2E5");
        } else {
            statusValue = ContextBase.getInstance().getString(R.string.approval_status_invalid);
            color = Color.parseColor("#1B2733");
            bgColor = Color.parseColor("#E0E2E5");
        }
        statusText.setText(statusValue);
        statusText.setTextColor(color);
        // setBackgroundColor replaces any background the layout gave the text view with a plain
        // colour.
        statusText.setBackgroundColor(bgColor);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
