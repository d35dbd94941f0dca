/*
 * Holds direct references to the views of one file row so callers need no findViewById. The public
 * constructor runs mapBindings over the inflated tree to fill a six-slot array. The private
 * constructor then casts each slot into a final field, tags the root with this binding and marks
 * the binding dirty. No variables are bound, so the dirty flag only tracks whether executeBindings
 * has run since the last invalidation.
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
 * Binding of layout_mixshare_choose_file_item: one file of a multi-file share (icon, name, size and rights, description, settings).
 */
public class FileDetailBinding extends ViewDataBinding {
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is not listed because it holds the
     * root LinearLayout, which is read separately.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.file_icon, 1);
        sViewsWithIds.put(R.id.file_name, 2);
        sViewsWithIds.put(R.id.file_info, 3);
        sViewsWithIds.put(R.id.file_description, 4);
        sViewsWithIds.put(R.id.setting_button, 5);
    }

    public final LinearLayout root;
    public final ImageView fileIcon;
    public final TextView fileName;
    public final TextView fileInfo;
    public final TextView fileDescription;
    public final ImageView settingButton;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the first
     * executeBindings; invalidateAll later sets it to 1.
     */
    private long mDirtyFlags = -1;

    public FileDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.fileIcon = (ImageView) bindings[1];
        this.fileName = (TextView) bindings[2];
        this.fileInfo = (TextView) bindings[3];
        this.fileDescription = (TextView) bindings[4];
        this.settingButton = (ImageView) bindings[5];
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
