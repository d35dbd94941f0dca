/*
 * Builds a ShareSettingBinding for an inflated settings layout and tracks whether a rebind is
 * pending. The static table gives each view id an index. The public constructor lets mapBindings
 * fill six slots from the root, and the private one casts slots 1 to 5 into the base fields and
 * slot 0 into the root layout. The layout binds no variables, so the dirty flag only marks a
 * pending rebind: it is set on creation and by invalidateAll, and cleared by executeBindings.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.DataBindingComponent;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of activity_mixshare_more_setting: finds the views by id and hands them to ShareSettingBinding.
 */
public class ShareSettingBindingImpl extends ShareSettingBinding {
    /**
     * Index 0 is kept for the root, so the ids take 1 to 5, the slots the private constructor
     * casts; changing an index here means changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.keep_mirror_switch, 2);
        sViewsWithIds.put(R.id.water_mark_layout, 3);
        sViewsWithIds.put(R.id.download_water_switch, 4);
        sViewsWithIds.put(R.id.description_edit, 5);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts nonzero, so the binding already counts as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public ShareSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers the root slot plus the five indexes in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ShareSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (CheckSwitchButton) bindings[2], (RelativeLayout) bindings[3], (CheckSwitchButton) bindings[4], (EditText) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding after the root's own tag has been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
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
