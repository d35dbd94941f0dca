/*
 * Lets the user pick a folder's privileges with eleven check boxes and hands them back to the
 * calling screen as an int bit mask. onCreate reads the incoming mask, initViews binds the boxes,
 * their rows and the title-bar buttons, and checkBoxesFromMask ticks the boxes for the bits
 * already set. Every tick or untick, whether on a box or on its row, passes through
 * onCheckedChanged, which ticks or unticks dependent boxes so related privileges stay consistent.
 * Only the OK button turns the boxes back into a mask, through buildMaskFromBoxes. Cancel and back
 * return privilegeMask, which still holds the incoming value. All three close with result code 200
 * under the same extra key.
 */
package com.zalsatec.powermodule.controller;

import android.content.Intent;
import android.os.Bundle;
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

/**
* @ClassName: PrivilegeDetailFolderActivity
* @Description: 文件夹 自定义权限界面
*/
public class PrivilegeDetailFolderActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Patch hook read by the PatchProxy.proxy check at the top of each method here; when a check
     * reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView cancelButton;
    private TextView okButton;

    /**
     * Row layouts registered with onClick, which picks the box to flip from the row's view id, not
     * from these field names.
     */
    private RelativeLayout linkLayout;
    private RelativeLayout previewLayout;
    private RelativeLayout uploadLayout;

    private RelativeLayout downloadLayout;
    private RelativeLayout linkLayoutAlt;
    private RelativeLayout moveLayout;
    private RelativeLayout copyLayout;
    private RelativeLayout renameLayout;
    private RelativeLayout deleteLayout;
    private RelativeLayout printLayout;
    private RelativeLayout newLayout;

    /**
     * One box per privilege; their checked states are the only input to buildMaskFromBoxes, and
     * every change to them is routed through onCheckedChanged.
     */
    private CheckBox listCheck;
    private CheckBox previewCheck;
    private CheckBox uploadCheck;
    private CheckBox downloadCheck;
    private CheckBox linkCheck;
    private CheckBox moveCheck;
    private CheckBox copyCheck;
    private CheckBox renameCheck;
    private CheckBox deleteCheck;
    private CheckBox printCheck;
    private CheckBox newCheck;

    /**
     * Folder privilege bits, read from the intent in onCreate and returned to the caller under
     * "box_intent_define_privilege_RESULT". Only buildMaskFromBoxes rebuilds it from the boxes, and only
     * the OK button calls buildMaskFromBoxes.
     */
    private int privilegeMask = 0;


    /**
    * @Title: checkBoxesFromMask
    * @Description: 按传入的权限掩码勾选对应选项
    */
    private void checkBoxesFromMask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each test only ticks; a clear bit leaves its box as the layout set it. Because initViews
        // has already attached the listeners, each tick runs the cascade in onCheckedChanged, so
        // more boxes can end up ticked than the mask has bits: a mask with only the download bit
        // also ticks list, preview and print.
        if (PermissionFlags.hasList(privilegeMask)) {
            listCheck.setChecked(true);
        }
        if (PermissionFlags.hasPreview(privilegeMask)) {
            previewCheck.setChecked(true);
        }
        if (PermissionFlags.hasUpload(privilegeMask)) {
            uploadCheck.setChecked(true);
        }
        if (PermissionFlags.hasDownload(privilegeMask)) {
            downloadCheck.setChecked(true);
        }
        // The one link box stands for both the edit and the link flag. buildMaskFromBoxes writes bits 8
        // and 0x10 for it.
        if (PermissionFlags.hasEdit(privilegeMask) || PermissionFlags.hasLink(privilegeMask)) {
            linkCheck.setChecked(true);
        }
        if (PermissionFlags.hasMove(privilegeMask)) {
            moveCheck.setChecked(true);
        }
        if (PermissionFlags.hasCopy(privilegeMask)) {
            copyCheck.setChecked(true);
        }
        if (PermissionFlags.hasRename(privilegeMask)) {
            renameCheck.setChecked(true);
        }
        if (PermissionFlags.hasDelete(privilegeMask)) {
            deleteCheck.setChecked(true);
        }
        if (PermissionFlags.hasPrint(privilegeMask)) {
            printCheck.setChecked(true);
        }
        if (PermissionFlags.hasNew(privilegeMask)) {
            newCheck.setChecked(true);
        }
    }


    /**
    * @Title: initViews
    * @Description: 初始化控件
    */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6799, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before checkBoxesFromMask and before any listener fires, because both use the
        // check box fields set here.
        TextView title = (TextView) findViewById(R.id.activity_title);
        title.setText(R.string.title_privilege_define);
        listCheck = (CheckBox) findViewById(R.id.cb_list);
        previewCheck = (CheckBox) findViewById(R.id.cb_preview);
        uploadCheck = (CheckBox) findViewById(R.id.cb_upload);
        downloadCheck = (CheckBox) findViewById(R.id.cb_download);
        linkCheck = (CheckBox) findViewById(R.id.cb_link);
        moveCheck = (CheckBox) findViewById(R.id.cb_move);
        copyCheck = (CheckBox) findViewById(R.id.cb_copy);
        renameCheck = (CheckBox) findViewById(R.id.cb_rename);
        deleteCheck = (CheckBox) findViewById(R.id.cb_delete);
        printCheck = (CheckBox) findViewById(R.id.cb_print);
        newCheck = (CheckBox) findViewById(R.id.cb_new);

        // The listeners are attached before any box is changed in code, so the later setChecked
        // calls from checkBoxesFromMask and clearChecks also re-enter onCheckedChanged.
        listCheck.setOnCheckedChangeListener(this);
        previewCheck.setOnCheckedChangeListener(this);
        uploadCheck.setOnCheckedChangeListener(this);
        downloadCheck.setOnCheckedChangeListener(this);
        linkCheck.setOnCheckedChangeListener(this);
        moveCheck.setOnCheckedChangeListener(this);
        copyCheck.setOnCheckedChangeListener(this);
        renameCheck.setOnCheckedChangeListener(this);
        deleteCheck.setOnCheckedChangeListener(this);
        printCheck.setOnCheckedChangeListener(this);
        newCheck.setOnCheckedChangeListener(this);

        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        // The anonymous listeners below read and write the activity's privilegeMask directly.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6806, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Cancel returns privilegeMask without calling buildMaskFromBoxes. It uses the same
                // result code 200 and key as OK.
                Intent intent = new Intent();
                intent.putExtra("box_intent_define_privilege_RESULT", privilegeMask);
                setResult(200, intent);
                finish();
            }
        });

        okButton = (TextView) findViewById(R.id.tv_OK);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6807, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Saved so that a rejected empty selection leaves privilegeMask at its incoming
                // value, which a later cancel or back then returns.
                int previousMask = privilegeMask;
                buildMaskFromBoxes();
                // Zero means no box is ticked, since buildMaskFromBoxes adds 0x400 to any non-zero mask.
                // The previous mask is restored and the screen stays open.
                if (privilegeMask == 0) {
                    privilegeMask = previousMask;
                    Toast.makeText(PrivilegeDetailFolderActivity.this, R.string.message_least_one_privilege, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("box_intent_define_privilege_RESULT", privilegeMask);
                setResult(200, intent);
                finish();
            }

        });

        linkLayout = (RelativeLayout) findViewById(R.id.rel_define_list);
        previewLayout = (RelativeLayout) findViewById(R.id.rel_define_preview);
        uploadLayout = (RelativeLayout) findViewById(R.id.rel_define_upload);
        downloadLayout = (RelativeLayout) findViewById(R.id.rel_define_download);
        linkLayoutAlt = (RelativeLayout) findViewById(R.id.rel_define_link);
        moveLayout = (RelativeLayout) findViewById(R.id.rel_define_move);
        copyLayout = (RelativeLayout) findViewById(R.id.rel_define_copy);
        renameLayout = (RelativeLayout) findViewById(R.id.rel_define_rename);
        deleteLayout = (RelativeLayout) findViewById(R.id.rel_define_delete);
        printLayout = (RelativeLayout) findViewById(R.id.rel_define_print);
        newLayout = (RelativeLayout) findViewById(R.id.rel_define_new);

        // Row taps come back to this activity's onClick, which flips the matching box.
        linkLayout.setOnClickListener(this);
        previewLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        linkLayoutAlt.setOnClickListener(this);
        moveLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        printLayout.setOnClickListener(this);
        newLayout.setOnClickListener(this);
    }


    /**
    * @Title: clearChecks
    * @Description: 清除所有选择项
    */
    private void clearChecks() {
        // Called only from onCheckedChanged when the list box is unticked, so list is already off.
        // Each setChecked(false) fires onCheckedChanged again and may untick more boxes, but
        // ticking list happens only for a ticked box, so the sweep never re-ticks list.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        previewCheck.setChecked(false);
        previewCheck.setChecked(false);
        uploadCheck.setChecked(false);
        downloadCheck.setChecked(false);
        linkCheck.setChecked(false);
        moveCheck.setChecked(false);
        copyCheck.setChecked(false);
        renameCheck.setChecked(false);
        deleteCheck.setChecked(false);
        printCheck.setChecked(false);
        newCheck.setChecked(false);
    }

    /**
    * @Title: onBackPressed
    * @Description: 返回时带回当前的权限掩码
    */
    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed and closes with finish() after setting the result, so the
        // caller gets a result intent on back as well.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the OK handler changes privilegeMask, and it either restores the old value or
        // finishes, so this is the mask read in onCreate.
        Intent intent = new Intent();
        intent.putExtra("box_intent_define_privilege_RESULT", privilegeMask);
        setResult(200, intent);
        finish();
    }

    /**
    * @Title: onCheckedChanged
    * @Description: 选择触发事件
    * @param buttonView
    * @param isChecked
    */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6801, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Ticking any box ticks list first, so no privilege can be chosen without list. No branch
        // unticks list, so unticking another box leaves it ticked.
        if (isChecked) {
            listCheck.setChecked(true);
        }
        // CompoundButton.setChecked calls this listener only when the state really changes, so the
        // calls below recurse through further branches until nothing changes. Example: ticking
        // link ticks list, then preview, then download (which ticks print), then upload (which
        // ticks new), leaving list, preview, upload, download, link, print and new ticked.
        if (buttonView == listCheck) {
            if (!isChecked) {
                clearChecks();
            }
        } else if (buttonView == previewCheck) {
            // Unticking preview drops download, copy and move. Download is already off by the time
            // of the test, so link stays only while upload is ticked.
            if (!isChecked) {
                downloadCheck.setChecked(false);
                copyCheck.setChecked(false);
                moveCheck.setChecked(false);

                if (!downloadCheck.isChecked() && !uploadCheck.isChecked()) {
                    linkCheck.setChecked(false);
                }
            }
        } else if (buttonView == uploadCheck) {
            // Upload and new tick and untick each other. The partner's own branch then finds the
            // other box already in that state, so the recursion stops there.
            if (isChecked) {
                newCheck.setChecked(true);
            } else {
                newCheck.setChecked(false);

                if (!previewCheck.isChecked() && !downloadCheck.isChecked()) {
                    linkCheck.setChecked(false);
                }
            }
        } else if (buttonView == downloadCheck) {
            // Ticking download ticks preview and print; unticking it drops copy and move, whose
            // branches tick download when they are ticked.
            if (isChecked) {
                previewCheck.setChecked(true);
                printCheck.setChecked(true);
            } else {
                copyCheck.setChecked(false);
                moveCheck.setChecked(false);

                if (!previewCheck.isChecked() && !uploadCheck.isChecked()) {
                    linkCheck.setChecked(false);
                }
            }
        } else if (buttonView == linkCheck) {
            // Unticking link changes no other box.
            if (isChecked) {
                previewCheck.setChecked(true);
                downloadCheck.setChecked(true);
                uploadCheck.setChecked(true);
                newCheck.setChecked(true);
            }
        } else if (buttonView == moveCheck) {
            // Move pulls in delete. Unticking delete below unticks move in turn.
            if (isChecked) {
                previewCheck.setChecked(true);
                downloadCheck.setChecked(true);
                deleteCheck.setChecked(true);
            }
        } else if (buttonView == copyCheck) {
            if (isChecked) {
                previewCheck.setChecked(true);
                downloadCheck.setChecked(true);
            }
        } else if (buttonView == renameCheck) {
            // 重命名不联动其他选项
        } else if (buttonView == deleteCheck) {
            if (!isChecked) {
                moveCheck.setChecked(false);
            }
        } else if (buttonView == printCheck) {
            if (isChecked) {
                previewCheck.setChecked(true);
            }
        } else if (buttonView == newCheck) {
            if (isChecked) {
                uploadCheck.setChecked(true);
            } else {
                uploadCheck.setChecked(false);
            }
        }
    }

    /**
    * @Title: onClick
    * @Description: 点击按钮触发事件
    * @param v
    */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6804, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each row maps by view id to one box and flips it; setChecked then runs onCheckedChanged,
        // so a row tap cascades exactly like a tap on the box itself. Ids not listed do nothing.
        int id = v.getId();
        if (id == R.id.rel_define_list) {
            listCheck.setChecked(!listCheck.isChecked());
        } else if (id == R.id.rel_define_preview) {
            previewCheck.setChecked(!previewCheck.isChecked());
        } else if (id == R.id.rel_define_upload) {
            uploadCheck.setChecked(!uploadCheck.isChecked());
        } else if (id == R.id.rel_define_download) {
            downloadCheck.setChecked(!downloadCheck.isChecked());
        } else if (id == R.id.rel_define_link) {
            linkCheck.setChecked(!linkCheck.isChecked());
        } else if (id == R.id.rel_define_move) {
            moveCheck.setChecked(!moveCheck.isChecked());
        } else if (id == R.id.rel_define_copy) {
            copyCheck.setChecked(!copyCheck.isChecked());
        } else if (id == R.id.rel_define_rename) {
            renameCheck.setChecked(!renameCheck.isChecked());
        } else if (id == R.id.rel_define_delete) {
            deleteCheck.setChecked(!deleteCheck.isChecked());
        } else if (id == R.id.rel_define_print) {
            printCheck.setChecked(!printCheck.isChecked());
        } else if (id == R.id.rel_define_new) {
            newCheck.setChecked(!newCheck.isChecked());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6797, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // setContentView must come before initViews, or its findViewById calls would find no
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_privilege_detail);
        // A missing extra gives 0, so checkBoxesFromMask ticks nothing and cancel or back return
        // 0.
        privilegeMask = getIntent().getIntExtra("box_intent_define_privilege_mask", 0);
        initViews();
        checkBoxesFromMask();
    }

    /**
    * @Title: buildMaskFromBoxes
    * @Description: 根据勾选项重新计算权限掩码
    */
    private void buildMaskFromBoxes() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6800, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts from 0, so unticked boxes clear their bits. Any incoming bit that no box stands
        // for is dropped too.
        privilegeMask = 0;

        if (listCheck.isChecked()) {
            privilegeMask |= PermissionFlags.LIST;
        }
        if (previewCheck.isChecked()) {
            privilegeMask |= PermissionFlags.PREVIEW;
        }
        if (uploadCheck.isChecked()) {
            privilegeMask |= PermissionFlags.UPLOAD;
        }
        if (downloadCheck.isChecked()) {
            privilegeMask |= PermissionFlags.DOWNLOAD;
        }
        // One box sets both flags. checkBoxesFromMask ticks it when either flag is present, so a
        // mask with only one of the two comes back with both after OK.
        if (linkCheck.isChecked()) {
            privilegeMask |= PermissionFlags.EDIT;
            privilegeMask |= PermissionFlags.LINK;
        }
        if (moveCheck.isChecked()) {
            privilegeMask |= PermissionFlags.MOVE;
        }
        if (copyCheck.isChecked()) {
            privilegeMask |= PermissionFlags.COPY;
        }
        if (renameCheck.isChecked()) {
            privilegeMask |= PermissionFlags.RENAME;
        }
        if (deleteCheck.isChecked()) {
            privilegeMask |= PermissionFlags.DELETE;
        }
        if (printCheck.isChecked()) {
            privilegeMask |= PermissionFlags.PRINT;
        }
        if (newCheck.isChecked()) {
            privilegeMask |= PermissionFlags.CREATE;
        }
        // 有任一权限时总是带上列表权限
        if (privilegeMask != 0) {
            privilegeMask |= PermissionFlags.LIST;
        }
    }

}
