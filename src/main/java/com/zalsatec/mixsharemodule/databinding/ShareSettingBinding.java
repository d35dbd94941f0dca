/*
 * Holds the views of the share settings screen as public final fields, so code can reach the title
 * bar, both switches, the watermark row and the description field without looking them up. A
 * subclass finds the views and passes them to the protected constructor, which also hands the
 * binding component, root and local field count on to ViewDataBinding.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the more-settings screen of a multi-file share.
 */
public abstract class ShareSettingBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final CheckSwitchButton keepMirrorSwitch;
    public final RelativeLayout waterMarkLayout;
    public final CheckSwitchButton downloadWaterSwitch;
    public final EditText descriptionEdit;

    /**
     * Each view is stored exactly as passed, so the subclass must pass its found views in this
     * parameter order.
     */
    protected ShareSettingBinding(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, CheckSwitchButton keepMirrorSwitch, RelativeLayout waterMarkLayout, CheckSwitchButton downloadWaterSwitch, EditText descriptionEdit) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.keepMirrorSwitch = keepMirrorSwitch;
        this.waterMarkLayout = waterMarkLayout;
        this.downloadWaterSwitch = downloadWaterSwitch;
        this.descriptionEdit = descriptionEdit;
    }
}
