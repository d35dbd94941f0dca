/*
 * Holds final handles to the crumb bar, the list switch and the picked-members strip of the member
 * picker layout, looked up once from the inflated root. The rebind cycle carries no data.
 * invalidateAll marks one pass pending and calls requestRebind, and executeBindings only resets
 * the mark, so hasPendingBindings is true only between the two.
 */
package com.zalsatec.powermodule.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalsatec.baseview.CrumbView;
import com.zalsatec.powermodule.R;

/**
 * Binding of layout/new_activity_power_list, as the data binding compiler writes it: the crumbs, the list switch, the member list and the picked members strip. The layout binds no
 * variables.
 */
public class SelectFragmentBinding extends ViewDataBinding {
    /**
     * Eight slots are mapped: slot 0 holds the root LinearLayout and slots 1 to 7 hold these ids.
     * These are the indexes each field reads in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.crumb_view, 1);
        sViewsWithIds.put(R.id.ll_pop, 2);
        sViewsWithIds.put(R.id.tv_input, 3);
        sViewsWithIds.put(R.id.iv_select, 4);
        sViewsWithIds.put(R.id.ll_select_user, 5);
        sViewsWithIds.put(R.id.sv_select, 6);
        sViewsWithIds.put(R.id.ll_select, 7);
    }

    public final CrumbView crumbView;
    public final LinearLayout llPop;
    public final TextView tvInput;
    public final ImageView ivSelect;
    public final LinearLayout llSelectUser;
    public final HorizontalScrollView svSelect;
    public final LinearLayout llSelect;
    private final LinearLayout mboundView0;
    /**
     * The value -1 sets every bit, so the binding counts as pending from construction.
     * invalidateAll narrows it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1;

    public SelectFragmentBinding(DataBindingComponent component, View root) {
        // The array from mapBindings is handed to the private constructor, because final fields
        // can only be assigned there.
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private SelectFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.crumbView = (CrumbView) bindings[1];
        this.llPop = (LinearLayout) bindings[2];
        this.tvInput = (TextView) bindings[3];
        this.ivSelect = (ImageView) bindings[4];
        this.llSelectUser = (LinearLayout) bindings[5];
        this.svSelect = (HorizontalScrollView) bindings[6];
        this.llSelect = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once the views are mapped, and setRootTag then attaches
        // this binding to the root.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
