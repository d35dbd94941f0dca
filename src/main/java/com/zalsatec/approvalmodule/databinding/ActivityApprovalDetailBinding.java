/*
 * Gives the approval detail screen typed references to its header texts, the approval info and
 * approver list entries, the file list, the flow section and the bottom bar buttons, all found
 * once when the binding is built. Each id in sViewsWithIds names an array slot for mapBindings,
 * and the private constructor casts slot by slot into the public fields, so a view whose layout
 * type differs from its field throws ClassCastException there. The dirty flag only tracks whether
 * a rebind is pending, since the layout binds nothing.
 */
package com.zalsatec.approvalmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.commonview.TitleBar;

/**
 * Binding of layout/activity_approval_detail, as the data binding compiler writes it: the views with an id, found
 * in the inflated layout. The layout binds no variables.
 */
public class ActivityApprovalDetailBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_approval_name, 2);
        sViewsWithIds.put(R.id.tv_approval_type, 3);
        sViewsWithIds.put(R.id.tv_approval_status, 4);
        sViewsWithIds.put(R.id.tv_approval_user, 5);
        sViewsWithIds.put(R.id.rl_approval_info, 6);
        sViewsWithIds.put(R.id.rl_approver_list, 7);
        sViewsWithIds.put(R.id.ll_file_list, 8);
        sViewsWithIds.put(R.id.rv_file_list, 9);
        sViewsWithIds.put(R.id.ll_approval_flow, 10);
        sViewsWithIds.put(R.id.tv_applicant, 11);
        sViewsWithIds.put(R.id.tv_apply_time, 12);
        sViewsWithIds.put(R.id.tv_apply_comment, 13);
        sViewsWithIds.put(R.id.ll_approval_flow_container, 14);
        sViewsWithIds.put(R.id.ll_bottom_bar, 15);
        sViewsWithIds.put(R.id.btn_download_all, 16);
        sViewsWithIds.put(R.id.ll_approve_buttons, 17);
        sViewsWithIds.put(R.id.btn_refuse, 18);
        sViewsWithIds.put(R.id.btn_agree, 19);
        // The highest slot is 20, which with the root in slot 0 gives the 21 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.btn_action, 20);
    }

    public final TitleBar titleBar;
    public final TextView approvalNameText;
    public final TextView approvalTypeText;
    public final TextView approvalStatusText;
    public final TextView approvalUserText;
    /**
     * Both entries are typed as plain View, so callers get only View methods, such as click
     * listeners and visibility, without a cast.
     */
    public final View approvalInfoEntry;
    public final View approverListEntry;
    public final LinearLayout fileListLayout;
    public final RecyclerView fileRecyclerView;
    public final LinearLayout approvalFlowLayout;
    public final TextView applicantText;
    public final TextView applyTimeText;
    public final TextView applyCommentText;
    public final LinearLayout approvalFlowContainer;
    public final LinearLayout bottomBar;
    public final Button downloadAllButton;
    public final LinearLayout approveButtonsLayout;
    public final Button refuseButton;
    public final Button agreeButton;
    public final Button actionButton;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, meaning all bindings are pending, until the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityApprovalDetailBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 21, null, sViewsWithIds));
    }

    private ActivityApprovalDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleBar = (TitleBar) bindings[1];
        this.approvalNameText = (TextView) bindings[2];
        this.approvalTypeText = (TextView) bindings[3];
        this.approvalStatusText = (TextView) bindings[4];
        this.approvalUserText = (TextView) bindings[5];
        this.approvalInfoEntry = (View) bindings[6];
        this.approverListEntry = (View) bindings[7];
        this.fileListLayout = (LinearLayout) bindings[8];
        this.fileRecyclerView = (RecyclerView) bindings[9];
        this.approvalFlowLayout = (LinearLayout) bindings[10];
        this.applicantText = (TextView) bindings[11];
        this.applyTimeText = (TextView) bindings[12];
        this.applyCommentText = (TextView) bindings[13];
        this.approvalFlowContainer = (LinearLayout) bindings[14];
        this.bottomBar = (LinearLayout) bindings[15];
        this.downloadAllButton = (Button) bindings[16];
        this.approveButtonsLayout = (LinearLayout) bindings[17];
        this.refuseButton = (Button) bindings[18];
        this.agreeButton = (Button) bindings[19];
        this.actionButton = (Button) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding marker tag the root carries in the layout, leaving the tag free for
        // other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled executeBindings runs, and again after
            // every invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, as there are no variables or expressions to push into the
            // views.
            mDirtyFlags = 0;
        }
    }
}
