/*
 * Data binding for the home search layout, which has no bound variables. The constructor maps
 * seven views by position and hands six of them to ViewBindingBase. The dirty-flag methods only
 * record whether a rebind is pending, and executeBindings simply clears the flag because nothing
 * is evaluated.
 */
package com.zalsatec.basecontroller.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalsatec.basecontroller.R;
import com.zalsatec.commonview.NoScrollViewPager;
import com.zalsatec.commonview.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeSearchBinding extends ViewBindingBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RelativeLayout mboundView0;
    /**
     * Every bit is set at construction, so hasPendingBindings() reports pending work until executeBindings() clears it. invalidateAll() then
     * sets it to exactly 1.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map starting at 2: slot 0 is the root RelativeLayout and slot 1 is a LinearLayout
     * with no entry here, so mapBindings is told there are 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_header_search, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_primary_title, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public HomeSearchBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private HomeSearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base constructor takes the slots in the order 2, 1, 5, 3, 4, 6, and slot 2, the
        // header search view, is passed as a plain View.
        super(component, root, 0, (View) bindings[2], (LinearLayout) bindings[1], (TabLayout) bindings[5], (TitleBar) bindings[3], (TextView) bindings[4], (NoScrollViewPager) bindings[6]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the container's layout tag, as is done for the root just above.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Construction ends with a rebind request, which keeps hasPendingBindings true until
        // executeBindings clears the flag.
        invalidateAll();
    }
}
