/*
 * Builds a SearchListBinding from an inflated search layout. mapBindings fills a four-slot array
 * by id, and the private constructor passes slots 1 to 3 up to the superclass and keeps slot 0,
 * the root LinearLayout. The binding is then attached to the root and marked dirty. With no bound
 * variables, executeBindings only clears that mark.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalsatec.commonview.CustomSearchEditText;
import com.zalsatec.commonview.RefreshListView;

import androidx.databinding.DataBindingComponent;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of activity_mixshare_search: finds the views by id and hands them to SearchListBinding.
 */
public class SearchListBindingImpl extends SearchListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_edit_text, 1);
        sViewsWithIds.put(R.id.refresh_list_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts as -1, so hasPendingBindings returns true right after construction.
     */
    private long mDirtyFlags = -1;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The null argument means the layout has no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomSearchEditText) bindings[1], (RefreshListView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
