/*
 * Drives an ExpandableListView with approval levels as groups and each level's approvers as
 * children. setData copies the levels in and triggers a redraw, and the count and lookup methods
 * then index into that copy, with getAllApprovers supplying each group's children. Group rows get
 * a level title and child rows a name, and children cannot be selected.
 */
package com.zalsatec.approvalmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.modle.ApprovalFlowUser;
import com.zalsatec.approvalmodule.modle.ApprovalLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Everyone on an approval, one group a level: level 0 is the applicant, the others the
 * approval levels with their approvers (the one who handled it first, then those still waiting).
 */
public class ApproverListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<ApprovalLevel> levels = new ArrayList<>();

    public ApproverListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies into the adapter's own list, so later edits to the caller's list show only after
     * another setData; a null list throws at addAll.
     */
    public void setData(List<ApprovalLevel> data) {
        levels.clear();
        levels.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return levels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counting and child lookup both call getAllApprovers, so a child index stays valid only
        // while it returns the same size and order.
        return levels.get(groupPosition).getAllApprovers().size();
    }

    @Override
    public ApprovalLevel getGroup(int groupPosition) {
        return levels.get(groupPosition);
    }

    @Override
    public ApprovalFlowUser getChild(int groupPosition, int childPosition) {
        return levels.get(groupPosition).getAllApprovers().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions that change with setData, so they are reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approver_level, parent, false);
        }
        int level = getGroup(groupPosition).getLevel();
        // For example, level 2 becomes the approver_level string formatted with 2, while level 0
        // takes the promoter string instead.
        String title = level == 0 ? context.getString(R.string.promoter) : context.getString(R.string.approver_level, level);
        ((TextView) convertView.findViewById(R.id.tv_level)).setText(title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approver_user, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_approver_name)).setText(getChild(groupPosition, childPosition).getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
