/*
 * Holds the views of the share list screen: a RefreshListView with an empty-state TextView, and an
 * edit bar with a select-all CheckBox and a delete Button. mapBindings fills a six-slot array, and
 * the private constructor casts it into public final fields, with slot 0 as the root LinearLayout.
 * Callers wire listeners and toggle visibility on these fields directly. Nothing is data-bound, so
 * the binding's own state is only the dirty flag.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalsatec.commonview.RefreshListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of fragment_mixshare_record: the list of multi-file shares, its empty view and the bar that deletes the selected ones.
 */
public class ListEditBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_list_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.edit_bar, 3);
        sViewsWithIds.put(R.id.select_all_check_box, 4);
        sViewsWithIds.put(R.id.delete_button, 5);
    }

    public final LinearLayout root;
    public final RefreshListView refreshListView;
    public final TextView emptyView;
    public final LinearLayout editBar;
    public final CheckBox selectAllCheckBox;
    public final Button deleteButton;
    private long mDirtyFlags = -1;

    public ListEditBinding(DataBindingComponent bindingComponent, View root) {
        // Java allows no statements before a super call but does allow computing the arguments of
        // this(...), so the bindings array is built here and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ListEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.refreshListView = (RefreshListView) bindings[1];
        this.emptyView = (TextView) bindings[2];
        this.editBar = (LinearLayout) bindings[3];
        this.selectAllCheckBox = (CheckBox) bindings[4];
        this.deleteButton = (Button) bindings[5];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // invalidations in a row fold into one pass.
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
