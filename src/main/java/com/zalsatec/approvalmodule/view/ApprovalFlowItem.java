/*
 * Draws one step of an approval flow timeline. bindLevel picks one of three looks from the level's
 * status. A step still in approval and any other unmatched status both show the waiting approvers
 * after a label, with different icons. An accepted or rejected step shows the handler, a status
 * badge, the comment, the handling time and the other approvers. initView has to have run first so
 * that the child views exist, and the last item hides both connector lines.
 */
package com.zalsatec.approvalmodule.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.modle.ApprovalLevel;
import com.zalsatec.approvalmodule.modle.ApprovalStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 审批流程item
 */

public class ApprovalFlowItem extends LinearLayout {
    private ImageView iconView;
    private TextView approverNameView;
    private ApprovalStatusView statusView;
    private TextView commentView;
    private TextView timeView;
    private TextView otherApproverView;
    private RelativeLayout promoterLayout;
    /**
     * verticalLine is coloured by result on finished steps, and verticalLine2 is shown only on
     * unfinished ones. Both are hidden on the last item.
     */
    private View verticalLine, verticalLine2;

    public ApprovalFlowItem(Context context) {
        super(context);
        initView(context);
    }

    public ApprovalFlowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ApprovalFlowItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ApprovalFlowItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 421, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        View root = LayoutInflater.from(context).inflate(R.layout.layout_item_approval_flow, this, true);
        iconView = root.findViewById(R.id.icon_approval);
        approverNameView = root.findViewById(R.id.tv_approver_name);
        statusView = root.findViewById(R.id.view_approval_status);
        commentView = root.findViewById(R.id.tv_comment);
        timeView = root.findViewById(R.id.tv_approval_time);
        otherApproverView = root.findViewById(R.id.tv_other_approver);
        promoterLayout = root.findViewById(R.id.rl_promoter);
        verticalLine = root.findViewById(R.id.view_vertical_line);
        verticalLine2 = root.findViewById(R.id.view_vertical_line2);
    }

    @SuppressLint("SetTextI18n")
    public void bindLevel(ApprovalLevel level, boolean isLast, String actionType) {
        // The boolean is boxed as a Byte, 1 or 0, for the patch hook's argument array.
        if (PatchProxy.proxy(new Object[]{level, new Byte(isLast ? (byte) 1 : (byte) 0), actionType}, this, changeQuickRedirect, false, 422, new Class[]{ApprovalLevel.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String status = level.getStatus();
        // The badge is hidden first and shown again only for finished steps, so rebinding an item
        // does not keep an old badge.
        statusView.setVisibility(GONE);
        if (TextUtils.equals(status, ApprovalStatus.APPROVAL.getValue())) {
            promoterLayout.setVisibility(GONE);
            verticalLine2.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.icon_approval_ing);
            String approvalWaiters = level.getApprovalWaiters();
            // The result is the localized approver label, a space, then the waiters string as
            // returned.
            approverNameView.setText(getContext().getString(R.string.approval_user_approver) + " " + approvalWaiters);
        } else if (TextUtils.equals(status, ApprovalStatus.ACCEPT.getValue()) || TextUtils.equals(status, ApprovalStatus.REJECT.getValue())) {
            promoterLayout.setVisibility(VISIBLE);
            verticalLine2.setVisibility(GONE);
            statusView.setVisibility(VISIBLE);

            if (TextUtils.equals(status, ApprovalStatus.ACCEPT.getValue())) {
                iconView.setImageResource(R.drawable.icon_approval_done);
                verticalLine.setBackgroundColor(Color.parseColor("#8DE4AB"));
            } else {
                iconView.setImageResource(R.drawable.icon_approvalmodule_approval_refuse);
                verticalLine.setBackgroundColor(Color.parseColor("#FD4147"));
            }

            // Finished steps read the handle approver; the name is shown with a trailing space.
            String approvalName = level.getHandleApprover().getName();
            approverNameView.setText(approvalName + " ");
            // The badge's text and colors come from ApprovalStatusView for this status.
            statusView.setStatus(status, actionType);
            commentView.setText(level.getApprovalComment());

            // Parses an ISO-8601 time with milliseconds and zone offset, then prints it as
            // "yyyy-MM-dd HH:mm" in the device's default time zone. On a parse failure the error
            // is logged and the time view keeps its earlier text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
            try {
                Date date = sdf.parse(level.getHandleTime());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");//注意月份是MM
                timeView.setText(format.format(date));
            } catch (Exception e) {
                Log.e("ApprovalFlowItem", e.getMessage());
            }

            String approvalWaiters = level.getApprovalWaiters();
            otherApproverView.setText(approvalWaiters);
        } else {
            // Every other status, including null, gets the to-do icon and the waiters label.
            promoterLayout.setVisibility(GONE);
            verticalLine2.setVisibility(VISIBLE);
            iconView.setImageResource(R.drawable.icon_approval_todo);

            String approvalWaiters = level.getApprovalWaiters();
            approverNameView.setText(getContext().getString(R.string.approval_user_approver) + " " + approvalWaiters);
        }
        // This runs after the status branches, so the last item has no lines even where a branch
        // made verticalLine2 visible.
        if (isLast) {
            verticalLine.setVisibility(GONE);
            verticalLine2.setVisibility(GONE);
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
