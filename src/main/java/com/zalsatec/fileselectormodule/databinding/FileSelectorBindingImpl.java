/*
 * Concrete binding for the file selector screen. Its static table assigns seventeen view ids to
 * slots 1 to 17, mapBindings fills an eighteen-slot array from the inflated view with the root in
 * slot 0, and the private constructor casts the slots into the base constructor's parameter order.
 * The binding has no expressions, so its whole state is the dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings resets it, and hasPendingBindings reports it.
 */
package com.zalsatec.fileselectormodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsatec.commonview.TitleBar;
import com.zalsatec.fileselectormodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FileSelectorBindingImpl extends FileSelectorBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    // View ID to index in the bindings array
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.space_name, 2);
        sViewsWithIds.put(R.id.bread_crumb, 3);
        sViewsWithIds.put(R.id.ll_chose_file, 4);
        sViewsWithIds.put(R.id.ll_chose_disk, 5);
        sViewsWithIds.put(R.id.tv_chose_disk, 6);
        sViewsWithIds.put(R.id.ll_chose_personal_file, 7);
        sViewsWithIds.put(R.id.tv_chose_personal_file, 8);
        sViewsWithIds.put(R.id.chose_personal_share, 9);
        sViewsWithIds.put(R.id.chose_received_share, 10);
        sViewsWithIds.put(R.id.refresh_view, 11);
        sViewsWithIds.put(R.id.rl_empty_view, 12);
        sViewsWithIds.put(R.id.icon_loading_faile, 13);
        sViewsWithIds.put(R.id.bottom, 14);
        sViewsWithIds.put(R.id.split_line, 15);
        sViewsWithIds.put(R.id.tv_select_num, 16);
        sViewsWithIds.put(R.id.btn_ok, 17);
    }

    public FileSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 18 is slot 0 for the root plus the seventeen ids in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private FileSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are reordered to match the base parameters; for example bindings[14] (bottom)
        // comes first, bindings[3] (bread_crumb) second and bindings[16] (tv_select_num) last.
        super(bindingComponent, view, 0, (LinearLayout) bindings[14], (LinearLayout) bindings[3], (Button) bindings[17], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (ImageView) bindings[13], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (ListView) bindings[11], (RelativeLayout) bindings[12], (HorizontalScrollView) bindings[2], (View) bindings[15], (TitleBar) bindings[1], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[16]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called after all fields are set, marking the new binding for its first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to zero makes hasPendingBindings() return false until invalidateAll() sets a flag again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings and invalidateAll use when they write
            // the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // When a patch handles this call, the flag is left as it was and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Any nonzero value counts as pending, so 1 is enough.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
