/*
 * Turns an inflated detail layout into a MixShareDetailBinding. mapBindings scans the tree once
 * into an 18-slot array guided by sViewsWithIds. The private constructor passes slots 1 to 17 to
 * the superclass in field order and keeps slot 0, the root LinearLayout, in mboundView0. It then
 * clears the root's tag, attaches this binding to the root and calls invalidateAll. The rebind
 * that call requests only resets mDirtyFlags in executeBindings, since no variables are declared.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.mixsharemodule.ui.view.MixShareStatusView;

import androidx.databinding.DataBindingComponent;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of activity_mixshare_detail: finds the views by id and hands them to MixShareDetailBinding.
 */
public class MixShareDetailBindingImpl extends MixShareDetailBinding {
    /**
     * Static and shared by every instance: the static block fills it once, and mapBindings only
     * reads it afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.file_count_text, 4);
        sViewsWithIds.put(R.id.expiration_text, 5);
        sViewsWithIds.put(R.id.password_text, 6);
        sViewsWithIds.put(R.id.download_count_text, 7);
        sViewsWithIds.put(R.id.setting_info_text, 8);
        sViewsWithIds.put(R.id.description_layout, 9);
        sViewsWithIds.put(R.id.description_text, 10);
        sViewsWithIds.put(R.id.visit_mode_tip, 11);
        sViewsWithIds.put(R.id.notice_text, 12);
        sViewsWithIds.put(R.id.file_recycler_view, 13);
        sViewsWithIds.put(R.id.share_button, 14);
        sViewsWithIds.put(R.id.detail_panel, 15);
        sViewsWithIds.put(R.id.detail_text, 16);
        sViewsWithIds.put(R.id.detail_close_button, 17);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public MixShareDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private MixShareDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout at that id. status_view is slot 2, so
        // the view there must be a MixShareStatusView, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (MixShareStatusView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (RecyclerView) bindings[13], (Button) bindings[14], (LinearLayout) bindings[15], (TextView) bindings[16], (ImageView) bindings[17]);
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // Any non-zero value means a rebind is still pending, including the starting value of
            // -1 before the first executeBindings.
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
