/*
 * Lets the user pick file privileges with checkboxes and returns them as an int bit mask. onCreate
 * reads the incoming mask and path type from the intent, then initViews ticks the boxes from that
 * mask before attaching listeners, so the linking rules in onCheckedChanged do not run on the
 * starting state. Tapping a row toggles its box, and each checked change can switch dependent
 * boxes, which fire further changes in turn. OK folds the boxes back into the mask through
 * buildMaskFromBoxes and refuses an empty result. Cancel and Back return the mask unchanged, all
 * under result code 200.
 */
package com.zalsatec.powermodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.powermodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrivilegeDetailFileActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Robust patch hook: every method first asks PatchProxy whether a patch handles the call, and
     * if it reports supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private CheckBox cbPreview, cbDownload, cbLink, cbCopy, cbUpdate, cbPrint, cbRename, cbDelete, cbList;
    /**
     * Holds the incoming mask from the intent until OK rebuilds it, and is the value Cancel and
     * Back return.
     */
    private int privilegeMask = 0;
    /**
     * Replaced in onCreate by the intent extra, which may be null; only the value "ent" shows the
     * rename and delete rows.
     */
    private String pathType = "";
    private RelativeLayout relDefinePreview, relDefineDownload, relDefineLink, relDefineCopy, relDefineUpdate, relDefinePrint,
            relDefineRename, relDefineDelete, relDefineList;
    private TextView tvCancel, tvOk;
    private View line100, line101;

    // Checks the boxes for the privileges already present in the mask.
    private void checkBoxesFromMask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs before initViews attaches listeners, so these setChecked calls trigger no cascades.
        // Rename and delete are checked here even when their rows are hidden, and so still carry
        // into the mask on OK.
        if (PermissionFlags.hasList(this.privilegeMask)) {
            this.cbList.setChecked(true);
        }
        if (PermissionFlags.hasPreview(this.privilegeMask)) {
            this.cbPreview.setChecked(true);
        }
        if (PermissionFlags.hasDownload(this.privilegeMask)) {
            this.cbDownload.setChecked(true);
        }
        // One box stands for two flags. It shows as checked if either edit or link is present, and
        // buildMaskFromBoxes writes bits 8 and 16 back together.
        if (PermissionFlags.hasEdit(this.privilegeMask) || PermissionFlags.hasLink(this.privilegeMask)) {
            // Because the link box writes both flags on OK, a mask with only one of them comes
            // back with both.
            this.cbLink.setChecked(true);
        }
        if (PermissionFlags.hasCopy(this.privilegeMask)) {
            this.cbCopy.setChecked(true);
        }
        // Update is shown checked only when both upload and new are present; buildMaskFromBoxes writes
        // bits 2 and 32 together.
        if (PermissionFlags.hasUpload(this.privilegeMask) && PermissionFlags.hasNew(this.privilegeMask)) {
            // A mask with only one of upload or new leaves this box unchecked, so neither flag
            // survives an OK unless the user checks the box.
            this.cbUpdate.setChecked(true);
        }
        if (PermissionFlags.hasPrint(this.privilegeMask)) {
            this.cbPrint.setChecked(true);
        }
        if (PermissionFlags.hasRename(this.privilegeMask)) {
            this.cbRename.setChecked(true);
        }
        if (PermissionFlags.hasDelete(this.privilegeMask)) {
            this.cbDelete.setChecked(true);
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6788, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ((TextView) findViewById(R.id.activity_title)).setText(R.string.title_privilege_define);
        this.cbPreview = (CheckBox) findViewById(R.id.cb_preview);
        this.cbDownload = (CheckBox) findViewById(R.id.cb_download);
        this.cbLink = (CheckBox) findViewById(R.id.cb_link);
        this.cbCopy = (CheckBox) findViewById(R.id.cb_copy);
        this.cbUpdate = (CheckBox) findViewById(R.id.cb_update);
        this.cbPrint = (CheckBox) findViewById(R.id.cb_print);
        this.cbRename = (CheckBox) findViewById(R.id.cb_rename);
        this.cbDelete = (CheckBox) findViewById(R.id.cb_delete);
        this.cbList = (CheckBox) findViewById(R.id.cb_list);
        // Must come before the listeners are attached: with them in place, ticking cbDownload from
        // the mask would also tick preview and print and change what is shown.
        checkBoxesFromMask();
        this.cbPreview.setOnCheckedChangeListener(this);
        this.cbDownload.setOnCheckedChangeListener(this);
        this.cbLink.setOnCheckedChangeListener(this);
        this.cbCopy.setOnCheckedChangeListener(this);
        this.cbUpdate.setOnCheckedChangeListener(this);
        this.cbPrint.setOnCheckedChangeListener(this);
        this.cbRename.setOnCheckedChangeListener(this);
        this.cbDelete.setOnCheckedChangeListener(this);
        this.cbList.setOnCheckedChangeListener(this);
        this.tvCancel = (TextView) findViewById(R.id.tv_cancel);
        this.tvCancel.setVisibility(View.VISIBLE);
        this.tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6795, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Cancel returns the mask as it came in. buildMaskFromBoxes runs only from OK, so
                // box changes made here are dropped.
                Intent intent = new Intent();
                intent.putExtra("box_intent_define_privilege_RESULT", PrivilegeDetailFileActivity.this.privilegeMask);
                PrivilegeDetailFileActivity.this.setResult(200, intent);
                PrivilegeDetailFileActivity.this.finish();
            }
        });
        this.tvOk = (TextView) findViewById(R.id.tv_OK);
        this.tvOk.setVisibility(View.VISIBLE);
        this.tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6796, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // The mask must be rebuilt from the boxes before the empty check. An all-unchecked
                // screen gives 0, restores the previous mask and keeps the activity open with a
                // short toast.
                int previousMask = PrivilegeDetailFileActivity.this.privilegeMask;
                PrivilegeDetailFileActivity.this.buildMaskFromBoxes();
                if (PrivilegeDetailFileActivity.this.privilegeMask == 0) {
                    // Restoring previousMask keeps Back and Cancel returning the original mask
                    // after a rejected OK; the boxes stay as the user left them.
                    PrivilegeDetailFileActivity.this.privilegeMask = previousMask;
                    Toast.makeText(PrivilegeDetailFileActivity.this, R.string.message_least_one_privilege, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("box_intent_define_privilege_RESULT", PrivilegeDetailFileActivity.this.privilegeMask);
                PrivilegeDetailFileActivity.this.setResult(200, intent);
                PrivilegeDetailFileActivity.this.finish();
            }
        });
        this.relDefinePreview = (RelativeLayout) findViewById(R.id.rel_define_preview);
        this.relDefineDownload = (RelativeLayout) findViewById(R.id.rel_define_download);
        this.relDefineLink = (RelativeLayout) findViewById(R.id.rel_define_link);
        this.relDefineCopy = (RelativeLayout) findViewById(R.id.rel_define_copy);
        this.relDefineUpdate = (RelativeLayout) findViewById(R.id.rel_define_update);
        this.relDefinePrint = (RelativeLayout) findViewById(R.id.rel_define_print);
        this.relDefineRename = (RelativeLayout) findViewById(R.id.rel_define_rename);
        this.relDefineDelete = (RelativeLayout) findViewById(R.id.rel_define_delete);
        this.relDefineList = (RelativeLayout) findViewById(R.id.rel_define_list);
        // The whole row is a tap target; onClick maps the row id to its box.
        this.relDefineList.setOnClickListener(this);
        this.relDefinePreview.setOnClickListener(this);
        this.relDefineDownload.setOnClickListener(this);
        this.relDefineLink.setOnClickListener(this);
        this.relDefineCopy.setOnClickListener(this);
        this.relDefineUpdate.setOnClickListener(this);
        this.relDefinePrint.setOnClickListener(this);
        this.relDefineRename.setOnClickListener(this);
        this.relDefineDelete.setOnClickListener(this);
        this.line100 = findViewById(R.id.line_100);
        this.line101 = findViewById(R.id.line_101);

        // TextUtils.equals accepts a null pathType, which counts as not "ent" and hides rename,
        // delete and the two divider lines.
        if (TextUtils.equals(pathType, "ent")) {
            this.relDefineRename.setVisibility(View.VISIBLE);
            this.relDefineDelete.setVisibility(View.VISIBLE);
            this.line100.setVisibility(View.VISIBLE);
            this.line101.setVisibility(View.VISIBLE);
        } else {
            this.relDefineRename.setVisibility(View.GONE);
            this.relDefineDelete.setVisibility(View.GONE);
            this.line100.setVisibility(View.GONE);
            this.line101.setVisibility(View.GONE);
        }
    }

    private void clearCheckBoxes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // cbList is not cleared here because the only caller runs after cbList itself was
        // unchecked. Each setChecked(false) that changes a box re-enters onCheckedChanged with
        // isCheck false, so only the unchecking rules apply.
        this.cbPreview.setChecked(false);
        this.cbDownload.setChecked(false);
        this.cbLink.setChecked(false);
        this.cbCopy.setChecked(false);
        this.cbRename.setChecked(false);
        this.cbDelete.setChecked(false);
        this.cbPrint.setChecked(false);
        this.cbUpdate.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6792, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Same result as Cancel: the incoming mask, ignoring box changes; finish is called instead
        // of the default back handling.
        Intent intent = new Intent();
        intent.putExtra("box_intent_define_privilege_RESULT", this.privilegeMask);
        setResult(200, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (PatchProxy.proxy(new Object[]{compoundButton, new Byte(isCheck ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6790, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any box turning on forces list on, and unchecking list clears the other boxes, so the
        // user cannot leave list off while ticking others.
        if (isCheck) {
            this.cbList.setChecked(true);
        }
        if (compoundButton == this.cbList && !isCheck) {
            clearCheckBoxes();
        }
        // Each setChecked below that changes a box re-enters this method, so the rules chain.
        // Example: checking link on an empty screen turns on list, preview, update and download,
        // and download in turn turns on print.
        if (compoundButton == this.cbPreview) {
            if (!isCheck) {
                this.cbDownload.setChecked(false);
                this.cbCopy.setChecked(false);
                this.cbPrint.setChecked(false);
                // Link stays while update is still checked, since update alone keeps it.
                if (!this.cbUpdate.isChecked()) {
                    this.cbLink.setChecked(false);
                }
            }
        } else if (compoundButton == this.cbDownload) {
            if (isCheck) {
                this.cbPreview.setChecked(true);
                this.cbPrint.setChecked(true);
            } else {
                this.cbCopy.setChecked(false);
                if (!this.cbPreview.isChecked() && !this.cbUpdate.isChecked()) {
                    this.cbLink.setChecked(false);
                }
            }
        } else if (compoundButton == this.cbLink) {
            if (isCheck) {
                this.cbPreview.setChecked(true);
                this.cbUpdate.setChecked(true);
                this.cbDownload.setChecked(true);
            }
        } else if (compoundButton == this.cbCopy) {
            if (isCheck) {
                // Copy needs preview and download; download then also turns on print.
                this.cbPreview.setChecked(true);
                this.cbDownload.setChecked(true);
            }
        } else if (compoundButton == this.cbUpdate) {
            // Unchecking update clears link only if neither preview nor download is still checked.
            if ((isCheck) || (this.cbPreview.isChecked()) || (this.cbDownload.isChecked())) {
                return;
            }
            this.cbLink.setChecked(false);
        } else if (compoundButton == this.cbPrint) {
            if (isCheck) {
                this.cbPreview.setChecked(true);
            }
        } else if (compoundButton != this.cbRename) {
            CheckBox checkBox = this.cbDelete;
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6793, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Flipping the box goes through onCheckedChanged exactly as a direct tap on the box would.
        int id = view.getId();
        if (id == R.id.rel_define_preview) {
            this.cbPreview.setChecked(!this.cbPreview.isChecked());
        } else if (id == R.id.rel_define_download) {
            this.cbDownload.setChecked(!this.cbDownload.isChecked());
        } else if (id == R.id.rel_define_link) {
            this.cbLink.setChecked(!this.cbLink.isChecked());
        } else if (id == R.id.rel_define_copy) {
            this.cbCopy.setChecked(!this.cbCopy.isChecked());
        } else if (id == R.id.rel_define_update) {
            this.cbUpdate.setChecked(!this.cbUpdate.isChecked());
        } else if (id == R.id.rel_define_print) {
            this.cbPrint.setChecked(!this.cbPrint.isChecked());
        } else if (id == R.id.rel_define_rename) {
            this.cbRename.setChecked(!this.cbRename.isChecked());
        } else if (id == R.id.rel_define_delete) {
            this.cbDelete.setChecked(!this.cbDelete.isChecked());
        } else if (id == R.id.rel_define_list) {
            this.cbList.setChecked(!this.cbList.isChecked());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6786, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_privilege_detail_file);
        // A missing mask extra gives 0, so the screen opens with no box checked.
        this.privilegeMask = getIntent().getIntExtra("box_intent_define_privilege_mask", 0);
        this.pathType = getIntent().getStringExtra("box_intent_define_privilege_path_type");
        initViews();
    }

    // Rebuilds the privilege mask from the checked boxes.
    private void buildMaskFromBoxes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6789, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Starting from 0 drops the flags of unchecked boxes; flags in the incoming mask that no
        // box covers are not kept.
        this.privilegeMask = 0;
        if (this.cbList.isChecked()) {
            this.privilegeMask |= PermissionFlags.LIST;
        }
        if (this.cbPreview.isChecked()) {
            this.privilegeMask |= PermissionFlags.PREVIEW;
        }
        if (this.cbDownload.isChecked()) {
            this.privilegeMask |= PermissionFlags.DOWNLOAD;
        }
        if (this.cbLink.isChecked()) {
            this.privilegeMask |= PermissionFlags.EDIT;
            this.privilegeMask |= PermissionFlags.LINK;
        }
        if (this.cbCopy.isChecked()) {
            this.privilegeMask |= PermissionFlags.COPY;
        }
        if (this.cbUpdate.isChecked()) {
            // Update writes UPLOAD and CREATE together, the same pair checkBoxesFromMask requires
            // before it shows the box checked.
            this.privilegeMask |= PermissionFlags.UPLOAD;
            this.privilegeMask |= PermissionFlags.CREATE;
        }
        if (this.cbPrint.isChecked()) {
            this.privilegeMask |= PermissionFlags.PRINT;
        }
        // LIST is forced in if any earlier box added a flag. Rename and delete are added after
        // this check, so they alone do not add LIST. Example: only rename checked gives just
        // RENAME.
        if (this.privilegeMask != 0) {
            this.privilegeMask |= PermissionFlags.LIST;
        }
        if (this.cbRename.isChecked()) {
            this.privilegeMask |= PermissionFlags.RENAME;
        }
        if (this.cbDelete.isChecked()) {
            this.privilegeMask |= PermissionFlags.DELETE;
        }
    }
}
