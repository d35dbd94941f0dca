/*
 * Exposes the views of the share create and edit screen so callers can read and fill them without
 * lookups. There is a LinkEditText for the name, and sort and add-file controls sit above a
 * RecyclerView of files. RelativeLayout rows cover expiry, visit mode, assigned users, password
 * and more settings, with TextViews showing their values. The password has a CheckSwitchButton and
 * an EditText with a clear icon, and the screen ends with an abnormal-info row, the create button
 * and a PrivateLinkApprovalMenu. MixShareSettingBindingImpl supplies all twenty-one views through
 * the constructor, after which they are fixed.
 */
package com.zalsatec.mixsharemodule.databinding;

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

import androidx.databinding.ViewDataBinding;

/**
 * Views of the multi-file share create/edit screen: name, files, expiry, visit mode, assigned users, password, more settings.
 */
public abstract class MixShareSettingBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final LinkEditText linkName;
    public final TextView tvSort;
    public final TextView btnAddFile;
    public final RecyclerView rcFiles;
    public final RelativeLayout relExpiration;
    public final TextView tvExpiration;
    public final RelativeLayout relVisitMode;
    public final TextView tvVisitmode;
    public final RelativeLayout relDestineUser;
    public final TextView tvDestineUser;
    public final RelativeLayout relPassword;
    public final CheckSwitchButton csbPassword;
    public final RelativeLayout rlPasswordCheck;
    public final EditText etPasswordSettings;
    public final ImageView ivCleanPassword;
    public final RelativeLayout relMoreSetting;
    public final RelativeLayout relAbnormalInfoPolice;
    public final TextView tvAbnormalText;
    public final Button btnCreate;
    public final PrivateLinkApprovalMenu linkApprovalMenu;

    /**
     * Parameters follow slots 1 to 21 of MixShareSettingBindingImpl's id map, in order. Seven are
     * RelativeLayouts and six are TextViews, so a reorder between neighbours of the same type
     * compiles and misbinds without any error.
     */
    protected MixShareSettingBinding(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, LinkEditText linkName, TextView tvSort, TextView btnAddFile, RecyclerView rcFiles, RelativeLayout relExpiration, TextView tvExpiration, RelativeLayout relVisitMode, TextView tvVisitmode, RelativeLayout relDestineUser, TextView tvDestineUser, RelativeLayout relPassword, CheckSwitchButton csbPassword, RelativeLayout rlPasswordCheck, EditText etPasswordSettings, ImageView ivCleanPassword, RelativeLayout relMoreSetting, RelativeLayout relAbnormalInfoPolice, TextView tvAbnormalText, Button btnCreate, PrivateLinkApprovalMenu linkApprovalMenu) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.linkName = linkName;
        this.tvSort = tvSort;
        this.btnAddFile = btnAddFile;
        this.rcFiles = rcFiles;
        this.relExpiration = relExpiration;
        this.tvExpiration = tvExpiration;
        this.relVisitMode = relVisitMode;
        this.tvVisitmode = tvVisitmode;
        this.relDestineUser = relDestineUser;
        this.tvDestineUser = tvDestineUser;
        this.relPassword = relPassword;
        this.csbPassword = csbPassword;
        this.rlPasswordCheck = rlPasswordCheck;
        this.etPasswordSettings = etPasswordSettings;
        this.ivCleanPassword = ivCleanPassword;
        this.relMoreSetting = relMoreSetting;
        this.relAbnormalInfoPolice = relAbnormalInfoPolice;
        this.tvAbnormalText = tvAbnormalText;
        this.btnCreate = btnCreate;
        this.linkApprovalMenu = linkApprovalMenu;
    }
}
