/*
 * Gives the approval file list screen typed references to its title bar and refreshable recycler
 * view, found once when the binding is built. mapBindings fills the array slots named in
 * sViewsWithIds, with slot 0 holding the root, and the private constructor casts each slot into
 * its field.
 */
package com.zalsatec.approvalmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.commonview.recyclerView.LRefreshRecyclerView;

/**
 * Binding of layout/activity_approval_file_list, as the data binding compiler writes it: the views with an id, found
 * in the inflated layout. The layout binds no variables.
 */
public class ActivityApprovalFileListBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv_approval_files, 2);
    }

    public final TitleBar titleBar;
    public final LRefreshRecyclerView recyclerView;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityApprovalFileListBinding(DataBindingComponent component, View root) {
        // 3 slots: the root and the two ids mapped above.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityApprovalFileListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.titleBar = (TitleBar) bindings[1];
        // Throws ClassCastException if the layout's rv_approval_files view is not an
        // LRefreshRecyclerView.
        this.recyclerView = (LRefreshRecyclerView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass, since the layout has no variables.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
