/*
 * Concrete binding for the group search filter popup. The public constructor has
 * ViewDataBinding.mapBindings walk the root view and fill a 12-slot array using the viewIds table.
 * The private constructor then hands those slots to the base class fields. The layout has no
 * binding expressions, so executeBindings only clears the dirty flags, while invalidateAll marks
 * the binding dirty and requests a rebind.
 */
package com.zalsatec.searchmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsatec.searchmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 群组搜索筛选弹窗的绑定实现.
 */
public class PopupGroupSearchFilterBindingImpl extends PopupGroupSearchFilterBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root layout, so the ids fill
     * slots 1 to 11, which is why the array size is 12.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_current_folder, 1);
        viewIds.put(R.id.ll_current_group, 2);
        viewIds.put(R.id.tv_file_text, 3);
        viewIds.put(R.id.ll_all_group, 4);
        viewIds.put(R.id.ll_only_name, 5);
        viewIds.put(R.id.ll_full_text, 6);
        viewIds.put(R.id.ll_by_fit, 7);
        viewIds.put(R.id.ll_by_name, 8);
        viewIds.put(R.id.btn_reset, 9);
        viewIds.put(R.id.btn_filter, 10);
        viewIds.put(R.id.ll_close, 11);
    }

    /**
     * Slot 0 of the bindings array, the layout's root LinearLayout.
     */
    private final LinearLayout rootLayout;
    // ! 状态改变标识.
    private long dirtyFlags = -1L;

    public PopupGroupSearchFilterBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 12, includes, viewIds));
    }

    @Override
    public void executeBindings() {
        // Takes this object's lock because hasPendingBindings and invalidateAll read and write the
        // same flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1 and are set to 1 by invalidateAll and to 0 by executeBindings.
            // Any nonzero value counts as pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7227, new Class[0], Void.TYPE);
        if (proxyResult.isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the flag is set and outside the lock.
        requestRebind();
    }

    private PopupGroupSearchFilterBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each view is read from its viewIds slot. For example, R.id.btn_filter was put at 10, so
        // bindings[10] becomes btnFilter. The arguments follow the base constructor's parameter
        // order, not the slot numbers.
        super(component, root, 0, (Button) bindings[10], (Button) bindings[9], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (View) bindings[11], (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout tag string that SearchDataBinderMapper
        // matched. setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that the first binding pass runs.
        invalidateAll();
    }
}
