/*
 * Fills each row of an approval list from one ApprovalEntry: the base adapter owns the item list
 * and view holders, getLayoutId names the row layout, and bindItem writes the entry's fields into
 * that row's views. The time is formatted through StringUtils, and the status badge takes its text
 * and both colors from the entry, so the adapter keeps no status table of its own.
 */
package com.zalsatec.approvalmodule.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalsatec.adapter.BaseRecyclerAdapter;
import com.zalsatec.adapter.holder.BaseViewHolder;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.api.response.ApprovalEntry;
import com.zalsatec.baselibrary.util.common.StringUtils;

/**
 * Rows of one approval list tab: name, type, applicant, time and the status badge.
 */
public class ApprovalListAdapter extends BaseRecyclerAdapter<ApprovalEntry> {
    /**
     * The tab this list shows (all, send, received, history).
     */
    private final String approvalType;

    public ApprovalListAdapter(Context context, String approvalType) {
        super(context);
        this.approvalType = approvalType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_approval_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // The position indexes straight into the base adapter's list, so it must be under that
        // list's size when the row binds.
        ApprovalEntry entry = getItems().get(position);
        ((TextView) holder.getView(R.id.tv_approval_name)).setText(entry.getApproval_name());
        ((TextView) holder.getView(R.id.tv_approval_type)).setText(entry.getApprovalTypeName(context));
        ((TextView) holder.getView(R.id.tv_approval_user)).setText(entry.getApprovalUserName());
        ((TextView) holder.getView(R.id.tv_approval_time)).setText(StringUtils.formatTime(entry.getCtime()));
        TextView status = holder.getView(R.id.tv_approval_status);
        status.setText(entry.getApprovalStatusName());
        status.setTextColor(entry.getApprovalStatusTextColor());
        status.setBackgroundColor(entry.getApprovalStatusBackgroundColor());
    }
}
