/*
 * Builds the create/edit screen binding from an inflated layout in one pass. The public
 * constructor asks mapBindings for a 22-slot array, placing each view at the slot that
 * sViewsWithIds gives its id. The private constructor casts slots 1 to 21 into the superclass
 * fields and keeps slot 0, the root LinearLayout, as mboundView0. After that the object is a view
 * holder plus a dirty flag: invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zalsatec.baseview.PrivateLinkApprovalMenu;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.commonview.LinkEditText;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.DataBindingComponent;

import com.zalsatec.mixsharemodule.R;

/**
 * Binding of activity_mixshare_create: finds the views by id and hands them to MixShareSettingBinding.
 */
public class MixShareSettingBindingImpl extends MixShareSettingBinding {
    /**
     * Twenty-one ids map to slots 1 through 21. Adding a view means adding an entry here, raising
     * the array size in the public constructor and adding a matching cast and superclass
     * parameter.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.link_name, 2);
        sViewsWithIds.put(R.id.tv_sort, 3);
        sViewsWithIds.put(R.id.btn_add_file, 4);
        sViewsWithIds.put(R.id.rc_files, 5);
        sViewsWithIds.put(R.id.rel_expiration, 6);
        sViewsWithIds.put(R.id.tv_expiration, 7);
        sViewsWithIds.put(R.id.rel_visit_mode, 8);
        sViewsWithIds.put(R.id.tv_visitmode, 9);
        sViewsWithIds.put(R.id.rel_destine_user, 10);
        sViewsWithIds.put(R.id.tv_destine_user, 11);
        sViewsWithIds.put(R.id.rel_password, 12);
        sViewsWithIds.put(R.id.csb_password, 13);
        sViewsWithIds.put(R.id.rl_password_check, 14);
        sViewsWithIds.put(R.id.et_password_settings, 15);
        sViewsWithIds.put(R.id.iv_clean_password, 16);
        sViewsWithIds.put(R.id.rel_more_setting, 17);
        sViewsWithIds.put(R.id.rel_abnormal_info_police, 18);
        sViewsWithIds.put(R.id.tv_abnormal_text, 19);
        sViewsWithIds.put(R.id.btn_create, 20);
        sViewsWithIds.put(R.id.link_approval_menu, 21);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public MixShareSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 22 is the highest slot, 21, plus one, so every mapped view has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private MixShareSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (LinkEditText) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[10], (TextView) bindings[11], (RelativeLayout) bindings[12], (CheckSwitchButton) bindings[13], (RelativeLayout) bindings[14], (EditText) bindings[15], (ImageView) bindings[16], (RelativeLayout) bindings[17], (RelativeLayout) bindings[18], (TextView) bindings[19], (Button) bindings[20], (PrivateLinkApprovalMenu) bindings[21]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the first rebind sees a fully built
        // binding.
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
        // The lock matches the one in invalidateAll and hasPendingBindings, so a flag written on
        // one thread is seen on another.
        synchronized (this) {
            // The layout binds no variables, so executing only clears the dirty flags.
            this.mDirtyFlags = 0;
        }
    }
}
