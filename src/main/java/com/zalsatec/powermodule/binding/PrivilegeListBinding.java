/*
 * Gives typed, final handles to the views of the grant list layout, which mapBindings looks up
 * once when the binding is built. With nothing to bind, the dirty-flag cycle only records that a
 * pass is pending. invalidateAll sets the flag and schedules a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.zalsatec.powermodule.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalsatec.powermodule.R;

/**
 * Binding of layout/new_activity_power_main, as the data binding compiler writes it: the grant list, its empty view, the add button and the edit bar. The layout binds no
 * variables.
 */
public class PrivilegeListBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven ids
     * fill slots 1 to 7 of the eight slots that mapBindings is asked for.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_power_group, 1);
        sViewsWithIds.put(R.id.ll_power_empty, 2);
        sViewsWithIds.put(R.id.ll_add_power, 3);
        sViewsWithIds.put(R.id.ll_edit_bar, 4);
        sViewsWithIds.put(R.id.tv_power_delete, 5);
        sViewsWithIds.put(R.id.ll_batch_setting, 6);
        sViewsWithIds.put(R.id.tv_batch_setting, 7);
    }

    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final LinearLayout addPowerButton;
    public final LinearLayout editBar;
    public final TextView deleteButton;
    public final LinearLayout batchSettingButton;
    public final TextView batchSettingText;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public PrivilegeListBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private PrivilegeListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.emptyView = (LinearLayout) bindings[2];
        this.addPowerButton = (LinearLayout) bindings[3];
        this.editBar = (LinearLayout) bindings[4];
        this.deleteButton = (TextView) bindings[5];
        this.batchSettingButton = (LinearLayout) bindings[6];
        this.batchSettingText = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapBindings has used it. setRootTag then
        // attaches this binding to the root view.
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
            // With no variables to apply, a pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
