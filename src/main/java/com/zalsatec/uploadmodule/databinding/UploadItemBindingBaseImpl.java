/*
 * Fills a seven-slot array from the layout through mapBindings, with the root LinearLayout in slot
 * 0 and the six named views in slots 1 to 6, and gives those six to the base class. With no bound
 * variables, the binding keeps only one dirty flag. invalidateAll sets it, and executeBindings
 * clears it.
 */
package com.zalsatec.uploadmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalsatec.commonview.TitleBar;
import com.zalsatec.uploadmodule.R;

/**
 * Binding of activity_local_file_quick_preview: finds the views by id and hands them to
 * UploadItemBindingBase.
 */
public class UploadItemBindingBaseImpl extends UploadItemBindingBase {
    /**
     * Maps each view id to its slot in the bindings array; 7 below is the array size, slot 0 plus
     * these six.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.folder_text, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.progress_text, 6);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    public UploadItemBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private UploadItemBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot each cast reads must match the index put for that id above; if one changes
        // without the other, a wrong view is handed over or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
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
            // True from invalidateAll until executeBindings has run.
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
