/*
 * Builds a SortListBinding for an inflated file order layout. mapBindings fills three slots from
 * the root using the id table: slot 0 is the root layout, and slots 1 and 2 are the title bar and
 * list, which the private constructor casts in that order. The only binding state is a dirty flag,
 * which is set on creation and by invalidateAll and cleared by executeBindings, since the layout
 * binds no variables.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.DataBindingComponent;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of activity_mixshare_sort_file: finds the views by id and hands them to SortListBinding.
 */
public class SortListBindingImpl extends SortListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rc_sort_files, 2);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public SortListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 must cover the root slot plus the two indexes in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SortListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no variables, so executing only clears the dirty flags.
            this.mDirtyFlags = 0;
        }
    }
}
