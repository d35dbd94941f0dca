/*
 * Gives the approval info screen typed references to its title bar, the approval's name, type,
 * status and applicant, the mode, times and comment, and a detail section with its own title and
 * container, all looked up once when the binding is built. mapBindings places each id from
 * sViewsWithIds at its slot, and the private constructor casts the slots into the public fields in
 * slot order. The dirty flag only records whether a rebind is pending.
 */
package com.zalsatec.approvalmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.commonview.TitleBar;

/**
 * Binding of layout/activity_approval_info, as the data binding compiler writes it: the views with an id, found
 * in the inflated layout. The layout binds no variables.
 */
public class ApprovalInfoBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_approval_name, 2);
        sViewsWithIds.put(R.id.tv_approval_type, 3);
        sViewsWithIds.put(R.id.tv_approval_status, 4);
        sViewsWithIds.put(R.id.tv_approval_user, 5);
        sViewsWithIds.put(R.id.tv_approve_mode, 6);
        sViewsWithIds.put(R.id.tv_create_time, 7);
        sViewsWithIds.put(R.id.tv_modify_time, 8);
        sViewsWithIds.put(R.id.tv_apply_comment, 9);
        sViewsWithIds.put(R.id.ll_detail, 10);
        sViewsWithIds.put(R.id.tv_detail_title, 11);
        sViewsWithIds.put(R.id.ll_detail_container, 12);
    }

    public final TitleBar titleBar;
    public final TextView approvalName;
    public final TextView approvalType;
    public final TextView approvalStatus;
    public final TextView approvalUser;
    public final TextView approveMode;
    public final TextView createTime;
    public final TextView modifyTime;
    public final TextView applyComment;
    public final LinearLayout detailLayout;
    public final TextView detailTitle;
    public final LinearLayout detailContainer;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ApprovalInfoBinding(DataBindingComponent component, View root) {
        // 13 slots: the root in slot 0 plus ids 1 through 12.
        this(component, root, mapBindings(component, root, 13, null, sViewsWithIds));
    }

    private ApprovalInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleBar = (TitleBar) bindings[1];
        this.approvalName = (TextView) bindings[2];
        this.approvalType = (TextView) bindings[3];
        this.approvalStatus = (TextView) bindings[4];
        this.approvalUser = (TextView) bindings[5];
        this.approveMode = (TextView) bindings[6];
        this.createTime = (TextView) bindings[7];
        this.modifyTime = (TextView) bindings[8];
        this.applyComment = (TextView) bindings[9];
        this.detailLayout = (LinearLayout) bindings[10];
        this.detailTitle = (TextView) bindings[11];
        this.detailContainer = (LinearLayout) bindings[12];
        // Slot 0 is always the root, so this cast requires the layout's top view to be a
        // LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the one dirty bit and asks for a rebind; the lock keeps the long write whole.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the scheduled executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables means there are no views to update here.
            mDirtyFlags = 0;
        }
    }
}
