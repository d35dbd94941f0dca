/*
 * Builds the per-file settings binding from an inflated layout. mapBindings walks the view tree
 * once and returns a 16-slot array, using sViewsWithIds to place each view that has a known id.
 * The private constructor casts slots 1 to 15 into the superclass fields and keeps slot 0, the
 * root LinearLayout, for itself. The layout binds no variables, so after construction the only
 * state is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.DataBindingComponent;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of activity_mixshare_file_setting: finds the views by id and hands them to FilePreviewBinding.
 */
public class FilePreviewBindingImpl extends FilePreviewBinding {
    /**
     * Slot numbers must match the casts in the private constructor: preview_switch is slot 7, so
     * bindings[7] is cast to CheckSwitchButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.file_info_layout, 2);
        sViewsWithIds.put(R.id.file_icon, 3);
        sViewsWithIds.put(R.id.file_name, 4);
        sViewsWithIds.put(R.id.file_size, 5);
        sViewsWithIds.put(R.id.file_time, 6);
        sViewsWithIds.put(R.id.preview_switch, 7);
        sViewsWithIds.put(R.id.download_switch, 8);
        sViewsWithIds.put(R.id.download_limit_layout, 9);
        sViewsWithIds.put(R.id.download_limit_switch, 10);
        sViewsWithIds.put(R.id.download_times_layout, 11);
        sViewsWithIds.put(R.id.download_times_edit, 12);
        sViewsWithIds.put(R.id.save_tag_layout, 13);
        sViewsWithIds.put(R.id.description_edit, 14);
        sViewsWithIds.put(R.id.remove_file_button, 15);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public FilePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 16 is one root slot plus the 15 mapped ids, so the array must be at least this
        // large to hold slot 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FilePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (RelativeLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (CheckSwitchButton) bindings[7], (CheckSwitchButton) bindings[8], (RelativeLayout) bindings[9], (CheckSwitchButton) bindings[10], (RelativeLayout) bindings[11], (EditText) bindings[12], (RelativeLayout) bindings[13], (EditText) bindings[14], (Button) bindings[15]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done, and setRootTag then ties this
        // binding to the root view so the binding can be found from that view.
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
