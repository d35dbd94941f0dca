/*
 * Data binding for the folder search layout, which has no bound variables. The constructor maps
 * six views by position and passes the five with ids to DetailBindingBase. The dirty-flag methods
 * only track whether a rebind is pending, and executeBindings just clears the flag because there
 * are no expressions to evaluate.
 */
package com.zalsatec.basecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsatec.basecontroller.R;
import com.zalsatec.commonview.EmptyView;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.commonview.SearchEditText;
import com.zalsatec.commonview.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FolderSearchBinding extends DetailBindingBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings() returns true until executeBindings() zeroes it. invalidateAll() resets it to exactly
     * 1.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root LinearLayout, which has no
     * entry, so mapBindings is told there are 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.set_folder, 2);
        sViewsWithIds.put(R.id.tv_range, 3);
        sViewsWithIds.put(R.id.rlv_search, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public FolderSearchBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private FolderSearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base constructor takes the views in a different order from their slots: empty view
        // from slot 5, list from 4, SearchEditText from 2, title bar from 1, range text from 3.
        super(component, root, 0, (EmptyView) bindings[5], (RefreshListView) bindings[4], (SearchEditText) bindings[2], (TitleBar) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root layout carried for binding lookup; setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a rebind request, and hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }
}
