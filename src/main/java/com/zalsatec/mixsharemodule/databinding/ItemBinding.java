/*
 * Gives direct access to the icon, name and drag handle of one row in the ordering list. The
 * public constructor maps the inflated row into a four-slot array, and the private one casts each
 * slot to its field, with slot 0 as the row's LinearLayout. Construction ends with invalidateAll,
 * so a rebind stays pending until executeBindings clears the flag.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of layout_mixshare_sort_file_item: one file in the order screen with its drag handle.
 */
public class ItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.file_icon, 1);
        sViewsWithIds.put(R.id.file_name, 2);
        sViewsWithIds.put(R.id.drag_handle, 3);
    }

    /**
     * Shares its name with the constructor parameter: in the private constructor, this.root is
     * this LinearLayout field, while the bare root is the View passed in, and that View is what
     * setRootTag receives.
     */
    public final LinearLayout root;
    public final ImageView fileIcon;
    public final TextView fileName;
    public final ImageView dragHandle;
    /**
     * Guarded by synchronized(this) in each of the three methods that touch it.
     */
    private long mDirtyFlags = -1;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.fileIcon = (ImageView) bindings[1];
        this.fileName = (TextView) bindings[2];
        this.dragHandle = (ImageView) bindings[3];
        this.root.setTag(null);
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
