/*
 * Concrete binding for the deletable file row. A static table maps five view ids to slots 1 to 5,
 * mapBindings fills a six-slot array from the inflated view with the root in slot 0, and the
 * private constructor passes those slots to the base class. The dirty flag drives rebinding:
 * invalidateAll sets it and calls requestRebind, executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is nonzero.
 */
package com.zalsatec.fileselectormodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsatec.fileselectormodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DeletableFileItemBindingImpl extends DeletableFileItemBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The value -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    // View ID to index in the bindings array
    static {
        sViewsWithIds.put(R.id.ll_file_item_info, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_file_name, 3);
        sViewsWithIds.put(R.id.tv_file_info, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
    }

    public DeletableFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Six slots hold the root at index 0 plus the five mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private DeletableFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in base-parameter order; for example bindings[5] (iv_delete) comes first as
        // ivDelete and bindings[3] (tv_file_name) comes last as tvFileName.
        super(bindingComponent, view, 0, (ImageView) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // A patch that handles invalidateAll() leaves the flags unchanged and skips requestRebind().
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Setting 1 is enough, since hasPendingBindings only tests for nonzero.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
