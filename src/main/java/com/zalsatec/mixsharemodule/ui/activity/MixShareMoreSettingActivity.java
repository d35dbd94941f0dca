/*
 * Shows and edits the extra settings of a mixed share: a description, a keep-mirror switch and a
 * download-watermark switch. onCreate binds the layout. initData then takes the details and file
 * rule held in MixShareState, and updateViews fills the views from them. Only after that does
 * setListeners attach handlers, so the first setChecked calls trigger no listener or toast. Switch
 * changes go through setKeepMirror and setDownloadWater, which write straight into the shared
 * details but let the file rule force a value. Saving copies the description and returns
 * RESULT_OK, while leaving asks before discarding.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.api.response.CheckFileRuleResponse;
import com.zalsatec.mixsharemodule.databinding.ShareSettingBinding;
import com.zalsatec.mixsharemodule.controller2.MixShareState;
import com.zalsatec.mixsharemodule.model.MixShareDetails;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 混合共享的更多设置页面
 */
public class MixShareMoreSettingActivity extends BaseActivity {
    /**
     * Set by the Robust hot-patch runtime; every method and callback first passes it to PatchProxy
     * and returns early when the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ShareSettingBinding binding;

    /**
     * Becomes true only in saveAndFinish; while it is false, confirmExit shows the discard dialog.
     */
    private boolean saved = false;
    private CheckFileRuleResponse ruleResponse;
    private MixShareDetails shareDetails;
    /**
     * Recorded in updateViews after the file rule has been applied, so a discard restores the
     * rule-adjusted values.
     */
    private boolean initialKeepMirror;
    private boolean initialDownloadWater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6414, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mixshare_more_setting);
        BaseActivity.statusBarTintColor(this, Color.WHITE);
        initData();
        updateViews();
        setListeners();
    }

    private void updateViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without details nothing is filled in; the switch methods read shareDetails and
        // ruleResponse, so they need both to be set.
        if (shareDetails == null) {
            return;
        }

        binding.titleBar.setTitle(getString(R.string.text_mixshare_more_setting));
        binding.titleBar.setRightText(getString(R.string.text_mixshare_sort_save));
        binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.blue_ribbon));

        //没有文件时按用户的水印设置决定是否显示水印选项
        if (shareDetails.files.size() == 0) {
            if (PreferenceStore.getInstance().isWaterMark(ContextBase.userId)) {
                binding.waterMarkLayout.setVisibility(View.VISIBLE);
            } else {
                binding.waterMarkLayout.setVisibility(View.GONE);
            }
        } else {
            // With at least one file the file rule alone decides; for example, two files and
            // enableWaterMark false hide the row even if the user preference is on.
            if (ruleResponse.enableWaterMark) {
                binding.waterMarkLayout.setVisibility(View.VISIBLE);
            } else {
                binding.waterMarkLayout.setVisibility(View.GONE);
            }
        }

        binding.descriptionEdit.setText(shareDetails.description);
        // Passing false for operation suppresses the toast during the first fill; the values are
        // recorded only after these calls because the rule may have overwritten shareDetails.
        setKeepMirror(shareDetails.keepMirror, false);
        setDownloadWater(shareDetails.downloadWater, false);
        initialKeepMirror = shareDetails.keepMirror;
        initialDownloadWater = shareDetails.downloadWater;
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getIntent().getExtras();
        // These are the same objects held in MixShareState, so switch changes update the shared
        // details directly; leaving without saving puts the switches' first values back.
        shareDetails = MixShareState.otherDetails;
        ruleResponse = MixShareState.fileRule;
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This switch shows the inverse of shareDetails.keepMirror: checking it calls
        // setKeepMirror(false), so a checked switch means no mirror is kept.
        binding.keepMirrorSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6427, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                setKeepMirror(!isChecked, true);
            }
        });

        // Unlike keep-mirror, this switch maps directly: checked means downloadWater is true.
        binding.downloadWaterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6428, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                setDownloadWater(isChecked, true);
            }
        });

        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6429, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                confirmExit();
            }
        });

        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6430, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                saveAndFinish();
            }
        });
    }

    /**
     * isChecked is the keepMirror value, not the switch state, and operation is true only for user
     * changes, where it enables the toast. When the rule requires keepMirror, the switch goes back
     * to unchecked and the value stays true. Otherwise the switch takes the opposite of the value;
     * for example, with the rule off an unchecked switch passes true, leaving the switch unchecked
     * and keepMirror true.
     */
    private void setKeepMirror(boolean isChecked, boolean operation) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), new Byte(operation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6415, new Class[]{boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ruleResponse.keepMirror) {
            binding.keepMirrorSwitch.setChecked(false);
            if (operation) {
                ContextBase.getInstance().showToastShort(getString(R.string.text_toast_keepmirror));
            }
            shareDetails.keepMirror = true;
        } else {
            binding.keepMirrorSwitch.setChecked(!isChecked);
            shareDetails.keepMirror = isChecked;
        }
    }

    /**
     * This follows the same pattern without inversion: a rule requiring downloadWater pins the
     * switch on and the value true. The toast appears only when the user changed the switch, and
     * otherwise switch and value both follow isChecked.
     */
    private void setDownloadWater(boolean isChecked, boolean operation) {
        if (PatchProxy.proxy(new Object[]{new Byte(isChecked ? (byte) 1 : (byte) 0), new Byte(operation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6416, new Class[]{boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ruleResponse.downloadWater) {
            binding.downloadWaterSwitch.setChecked(true);
            if (operation) {
                ContextBase.getInstance().showToastShort(getString(R.string.text_toast_downloadwater));
            }
            shareDetails.downloadWater = true;
        } else {
            binding.downloadWaterSwitch.setChecked(isChecked);
            shareDetails.downloadWater = isChecked;
        }
    }

    private void saveAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        saved = true;
        // Only the description is copied here, because the switch values were written into the
        // shared details as they changed.
        shareDetails.description = binding.descriptionEdit.getText().toString();

        // The result carries an empty bundle, so the caller reads the values from
        // MixShareState.otherDetails, which is assigned the edited details here.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        MixShareState.otherDetails = shareDetails;
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        this.finish();

    }

    private void confirmExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6421, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // After saving, the activity is already finishing, so only the unsaved case opens the
        // dialog.
        if (!saved) {
            Dialogs.showConfirmText(this, getString(R.string.text_toast_notsave_setting), new Dialogs.ConfirmCallback() {
                @Override
                public void onPositive() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6431, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Confirming discards the switch changes by restoring the values recorded in
                    // updateViews; the edited description was never written to the details, so it
                    // needs no reset.
                    if (shareDetails != null) {
                        shareDetails.keepMirror = initialKeepMirror;
                        shareDetails.downloadWater = initialDownloadWater;
                    }
                    finish();
                }

                // Cancelling leaves the page open with the edits kept.
                @Override
                public void onNegative() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same confirmation path as the title bar's left button
        // instead of finishing directly.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        confirmExit();
    }
}
