/*
 * Screen that edits the settings of one file in a share: its preview and download switches, an
 * optional download count limit and a description. onCreate reads the file and its permission rule
 * from the intent extras, fills the views from the file, and then attaches the listeners. The
 * switch listeners write straight into detailFile, and the rule can force a switch off. Saving
 * checks the inputs and returns the edited file with RESULT_OK and operation type "edit". Removing
 * returns only operation type "delete", and leaving through the exit dialog finishes without
 * setting a result. Every method of the activity first offers its call to PatchProxy and skips its
 * body when the proxy reports the call handled.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.MixShareCheckFileRule;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.databinding.FilePreviewBinding;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文件授权信息
 */

public class MixShareFileSettingActivity extends BaseActivity {
    /**
     * Shared by every PatchProxy.proxy call made by the activity's own methods; each anonymous
     * listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // ViewBinding相关
    private FilePreviewBinding binding;

    /**
     * Which permissions this file may be given at all. applyDownloadPermission and
     * applyPreviewPermission dereference it with no null check, so the intent must carry it.
     */
    private MixShareCheckFileRule checkFileRule;
    /**
     * The file being edited. The switch handlers and saveAndFinish change this same object, and it
     * is returned whole in the result.
     */
    private MixShareDetailFile detailFile;
    /**
     * When it equals "edit", showFileInfo hides the remove button.
     */
    private String operationFileType;//operation_file_type 'edit'
    /**
     * Set at the start of saveAndFinish; once true, showExitConfirm shows no dialog and does
     * nothing.
     */
    private boolean saved = false;

    /**
     * Only the positive answer finishes the activity, and it sets no result, so the caller
     * receives RESULT_CANCELED.
     */
    private void showExitConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.saved) {
            Dialogs.showConfirmText(this, getString(R.string.text_toast_notsave_authority), new Dialogs.ConfirmCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPositive() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6412, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    MixShareFileSettingActivity.this.finish();
                }

                @Override
                public void onNegative() {
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6390, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            this.binding = (FilePreviewBinding) DataBindingUtil.setContentView(this, R.layout.activity_mixshare_file_setting);
            statusBarTintColor(this, -1);
            // Order matters here. initData fills the fields that showFileInfo reads, and
            // showFileInfo runs before setListeners, so its setChecked calls on the switches fire
            // no listener and show no toast.
            initData();
            showFileInfo();
            setListeners();
        }
    }

    /**
     * Back never reaches super.onBackPressed, so this activity closes only through the confirm
     * dialog or through one of the paths that set a result.
     */
    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6394, new Class[0], Void.TYPE).isSupported) {
            showExitConfirm();
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6398, new Class[0], Void.TYPE).isSupported) {
            // getExtras() is dereferenced directly, so the activity must be started with extras; a
            // missing parcelable entry leaves its field null.
            Bundle extras = getIntent().getExtras();
            this.detailFile = (MixShareDetailFile) extras.getParcelable("mixshare_file_info");
            this.checkFileRule = (MixShareCheckFileRule) extras.getParcelable("mixshare_check_file_rule");
            this.operationFileType = extras.getString("operation_file_type");
        }
    }

    private void setListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6391, new Class[0], Void.TYPE).isSupported) {
            this.binding.previewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Passing true as the second argument marks the change as user-made, so a switch
                // blocked by the rule shows a toast.
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6404, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        MixShareFileSettingActivity.this.applyPreviewPermission(z, true);
                    }
                }
            });
            this.binding.downloadSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6405, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        MixShareFileSettingActivity.this.applyDownloadPermission(z, true);
                    }
                }
            });
            this.binding.downloadLimitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (!PatchProxy.proxy(new Object[]{compoundButton, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6406, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        // This only toggles the count row;
                        // downloadTimes itself is rewritten on save.
                        if (z) {
                            MixShareFileSettingActivity.this.binding.downloadTimesLayout.setVisibility(View.VISIBLE);
                        } else {
                            MixShareFileSettingActivity.this.binding.downloadTimesLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
            this.binding.fileInfoLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6407, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Converts detailFile to the file entity that FilePreviewHelper takes and
                        // opens a preview of it.
                        FilePreviewHelper.previewFile(MixShareDetailFile.toFileEntity(MixShareFileSettingActivity.this.detailFile), MixShareFileSettingActivity.this);
                    }
                }
            });
            this.binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6408, new Class[]{View.class}, Void.TYPE).isSupported) {
                        MixShareFileSettingActivity.this.showExitConfirm();
                    }
                }
            });
            this.binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6409, new Class[]{View.class}, Void.TYPE).isSupported) {
                        MixShareFileSettingActivity.this.saveAndFinish();
                    }
                }
            });
            this.binding.removeFileButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6410, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Removal needs confirmation. On yes, the caller gets RESULT_OK with
                        // operation type "delete" and no file data, so it must itself know which
                        // file it opened.
                        Dialogs.showConfirmText(MixShareFileSettingActivity.this, MixShareFileSettingActivity.this.getString(R.string.test_toast_removefile), new Dialogs.ConfirmCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPositive() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6411, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("file_operation_type", "delete");
                                intent.putExtras(bundle);
                                MixShareFileSettingActivity.this.setResult(RESULT_OK, intent);
                                MixShareFileSettingActivity.this.finish();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
                    }
                }
            });
        }
    }

    private void showFileInfo() {
        // When the file extra is missing, nothing is filled in and the title bar keeps the
        // defaults from its layout.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6395, new Class[0], Void.TYPE).isSupported && this.detailFile != null) {
            this.binding.titleBar.setTitle(getString(R.string.text_mixshare_file_setting));
            this.binding.titleBar.setRightText(getString(R.string.text_mixshare_sort_save));
            this.binding.titleBar.getRightTextView().setTextColor(getResources().getColor(R.color.blue_ribbon));
            // Permissions are applied with the user flag off, so switches forced off by the rule
            // change silently. At this point the limit switch is still unchecked, which is why the
            // limit rows are recomputed further down.
            applyDownloadPermission(this.detailFile.download, false);
            applyPreviewPermission(this.detailFile.preview, false);
            this.binding.fileIcon.setImageResource(FileIcons.getIconForExtension(this.detailFile.getExtName(this.detailFile.path)));
            this.binding.fileName.setText(MixShareDetailFile.getFileName(this.detailFile.path));
            // A value containing "T" is reformatted by DateUtil.parseAndFormatDate and written
            // back into detailFile, so the saved result carries the formatted text.
            if (!TextUtils.isEmpty(this.detailFile.mtime) && this.detailFile.mtime.contains("T")) {
                this.detailFile.mtime = DateUtil.parseAndFormatDate(this.detailFile.mtime);
            }
            this.binding.fileTime.setText(this.detailFile.mtime);
            this.binding.fileSize.setText(FileSizeUtil.formatSize(this.detailFile.size));
            this.binding.descriptionEdit.setText(this.detailFile.description);
            // -1 is the no-limit value, the same one saveAndFinish and setDownloadTimesVisible
            // write. Any other count, 0 included, turns the limit switch on and puts the count
            // into the field.
            if (this.detailFile.downloadTimes != -1) {
                this.binding.downloadLimitSwitch.setChecked(true);
                this.binding.downloadTimesLayout.setVisibility(View.VISIBLE);
                this.binding.downloadTimesEdit.setText(String.valueOf(this.detailFile.downloadTimes));
            }
            // Runs after the limit switch is set so the count row matches it. When download is
            // off, it hides both rows and resets downloadTimes to -1, overriding the lines above.
            setDownloadTimesVisible(this.detailFile.download);
            if (TextUtils.equals(this.operationFileType, "edit")) {
                this.binding.removeFileButton.setVisibility(View.GONE);
            }
            // The save-tag row is shown only when the caller passes has_savetag as true; an absent
            // extra means hidden.
            if (getIntent().getBooleanExtra("has_savetag", false)) {
                this.binding.saveTagLayout.setVisibility(View.VISIBLE);
            } else {
                this.binding.saveTagLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * z is the requested switch state and z2 says whether the user made the change. If the rule
     * forbids download, the switch is forced off and the file flag cleared, with a toast only for
     * user changes, and the limit rows are left as they are. Otherwise the switch and the file
     * follow z, and the limit rows are shown or hidden to match. Example: rule allows download and
     * the file has download false, so the switch goes off, both limit rows hide and downloadTimes
     * becomes -1.
     */
    private void applyDownloadPermission(boolean z, boolean z2) {
        // The boolean arguments are boxed as Byte 1 or 0 for the proxy, and both parameter types
        // are given as boolean.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)};
        Class[] clsArr = new Class[2];
        clsArr[1] = clsArr[0] = Boolean.TYPE;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 6396, clsArr, Void.TYPE).isSupported) {
            if (!this.checkFileRule.download) {
                this.binding.downloadSwitch.setChecked(false);
                if (z2) {
                    ContextBase.getInstance().showToastShort(getString(R.string.text_toast_authority_downloadnot));
                }
                this.detailFile.download = false;
                return;
            }
            this.binding.downloadSwitch.setChecked(z);
            this.detailFile.download = z;
            setDownloadTimesVisible(z);
        }
    }

    private void saveAndFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6393, new Class[0], Void.TYPE).isSupported) {
            this.saved = true;
            // Checks run in order: at least one of download and preview must be on, and then a
            // checked limit needs a count. Either failure only shows a toast, and the screen stays
            // open.
            if (!this.binding.downloadSwitch.isChecked() && !this.binding.previewSwitch.isChecked()) {
                ContextBase.getInstance().showToastShort(getString(R.string.text_toast_authority_notempty));
            } else if (this.binding.downloadLimitSwitch.isChecked() && TextUtils.isEmpty(this.binding.downloadTimesEdit.getText())) {
                ContextBase.getInstance().showToastShort(getString(R.string.text_toast_input_downloadtime));
            } else {
                // The count text is trimmed before parsing, so " 5 " becomes 5. A field of blanks
                // only passes the emptiness check above, then stops at the test below with no
                // message.
                String downloadTimesText = this.binding.downloadTimesEdit.getText().toString().trim();
                if (this.binding.downloadLimitSwitch.isChecked()) {
                    if (TextUtils.isEmpty(downloadTimesText)) {
                        return;
                    }
                    this.detailFile.downloadTimes = Integer.parseInt(downloadTimesText);
                } else {
                    // A cleared limit switch always saves -1, whatever the count field holds.
                    this.detailFile.downloadTimes = -1;
                }
                String description = this.binding.descriptionEdit.getText().toString();
                if (TextUtils.isEmpty(description)) {
                    description = "";
                }
                this.detailFile.description = description;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole edited object goes back under "reinfo", including the reformatted
                // mtime and the permission flags set by the switches.
                bundle.putParcelable("reinfo", this.detailFile);
                bundle.putString("file_operation_type", "edit");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Shows the limit row only while download is on, and the count row follows the limit switch.
     * Turning download off hides both rows and resets downloadTimes to -1 but leaves the limit
     * switch checked, so turning download back on brings the count row back.
     */
    private void setDownloadTimesVisible(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6399, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (z) {
                this.binding.downloadLimitLayout.setVisibility(View.VISIBLE);
                if (this.binding.downloadLimitSwitch.isChecked()) {
                    this.binding.downloadTimesLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.binding.downloadTimesLayout.setVisibility(View.GONE);
                return;
            }
            this.binding.downloadLimitLayout.setVisibility(View.GONE);
            this.binding.downloadTimesLayout.setVisibility(View.GONE);
            this.detailFile.downloadTimes = -1;
        }
    }

    /**
     * Same rule as applyDownloadPermission, applied to preview: the rule can force the switch and
     * the file flag off, with a toast only when z2 marks a user change. Preview has no dependent
     * rows.
     */
    private void applyPreviewPermission(boolean z, boolean z2) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)};
        Class[] clsArr = new Class[2];
        clsArr[1] = clsArr[0] = Boolean.TYPE;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 6397, clsArr, Void.TYPE).isSupported) {
            if (!this.checkFileRule.preview) {
                this.binding.previewSwitch.setChecked(false);
                if (z2) {
                    ContextBase.getInstance().showToastShort(getString(R.string.text_toast_authority_previewnot));
                }
                this.detailFile.preview = false;
                return;
            }
            this.binding.previewSwitch.setChecked(z);
            this.detailFile.preview = z;
        }
    }
}
