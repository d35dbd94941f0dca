/*
 * Holds typed references to the root and the five named views of layout_mixshare_item, found once
 * by mapBindings so MixShareItemAdapter can set them without further lookups. Since
 * executeBindings sets no views, the dirty flag only records whether a rebind is still pending.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of layout_mixshare_item: one multi-file share row (selection box, status, name, expiry and downloads, menu).
 */
public class CheckItemBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 5, and the constructor must read the same slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.info_text, 4);
        sViewsWithIds.put(R.id.more_button, 5);
    }

    public final LinearLayout root;
    public final CheckBox checkBox;
    public final ImageView statusIcon;
    public final TextView nameText;
    public final TextView infoText;
    public final ImageView moreButton;
    /**
     * Starts at -1, so hasPendingBindings returns true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public CheckItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root and the five mapped views; null means the layout includes no
        // other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts require the layout's root to be a LinearLayout and each mapped view to have
        // the type used here, or construction throws ClassCastException.
        this.root = (LinearLayout) bindings[0];
        this.checkBox = (CheckBox) bindings[1];
        this.statusIcon = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        this.infoText = (TextView) bindings[4];
        this.moreButton = (ImageView) bindings[5];
        this.root.setTag(null);
        // Uses the constructor's View parameter, which shadows the root field, to attach this
        // binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the bindings as pending; requestRebind then schedules
            // executeBindings.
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
