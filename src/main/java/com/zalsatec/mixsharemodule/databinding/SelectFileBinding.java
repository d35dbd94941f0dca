/*
 * Creates the warehouse screen binding. mapBindings gathers the root plus six identified views
 * into a seven-slot array, and the private constructor hands slots 1 to 6 to SelectFileBaseBinding
 * and keeps slot 0, the root LinearLayout, privately. The root is then tied to this binding and
 * invalidateAll marks it dirty. Since the layout binds no variables, executeBindings only clears
 * that flag.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.DataBindingComponent;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of activity_warehouse: finds the views by id and hands them to SelectFileBaseBinding.
 */
public class SelectFileBinding extends SelectFileBaseBinding {
    /**
     * ok_button maps to slot 5 and delete_button to slot 6, matching the Button casts of
     * bindings[5] and bindings[6] in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refresh_list_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.select_all_check_box, 4);
        sViewsWithIds.put(R.id.ok_button, 5);
        sViewsWithIds.put(R.id.delete_button, 6);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public SelectFileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SelectFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (RefreshListView) bindings[2], (TextView) bindings[3], (CheckBox) bindings[4], (Button) bindings[5], (Button) bindings[6]);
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
            // True from construction until the first executeBindings, and true again after each
            // invalidateAll.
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
