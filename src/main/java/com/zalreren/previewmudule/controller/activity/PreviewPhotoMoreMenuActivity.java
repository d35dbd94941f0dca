/*
 * Shows an operation menu for a previewed file and sends the tapped item's type back to the
 * caller. onCreate reads the FileEntity from the launching intent and sets the header. It then
 * appends optional items to mDatas based on the file's pathType, directory flag and account
 * settings, and calls displayMenu.
 */
package com.zalreren.previewmudule.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreviewPhotoMoreMenuActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FileEntity fileEntity;

    /**
     * Returns the chosen item's type under "box_intent_pull_down_menu_type" with result code
     * RESULT_CANCELED. The caller must therefore read the data rather than rely on the code. onBackPressed then closes the menu.
     */
    @Override
    public void onClick(MenuItem menuItem) {
        if (PatchProxy.proxy(new Object[]{menuItem}, this, changeQuickRedirect, false, 10024, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("box_intent_pull_down_menu_type", menuItem.type);
        setResult(RESULT_CANCELED, intent);
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 10023, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The launching intent must carry a FileEntity under "box_intent_pull_down_menu_data";
        // without it fileEntity is null and the next line throws.
        this.fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        setFileName(this.fileEntity.name, FileEntityHelper.icon(this.fileEntity));
        // Only non-directory files in the "ent" or "self" spaces get these items; pathType must
        // not be null here, because equals is called on it.
        if (!this.fileEntity.isDir && (this.fileEntity.pathType.equals("ent") || this.fileEntity.pathType.equals("self"))) {
            // The link item needs both the file's canCreateLink and the user's mix-share setting;
            // its type is 300180.
            if (this.fileEntity.canCreateLink() && PreferenceStore.getInstance().isMixShare(ContextBase.userId)) {
                this.mDatas.add(newMenuItem(getResources().getString(R.string.define_privilege_create_mixshare), R.drawable.icon_file_list_create_mixshare, 300180));
            }
            // The warehouse item (type 300190) also needs a logged-in session that has not timed
            // out.
            if (PreferenceStore.getInstance().isWarehouse(ContextBase.userId) && ContextBase.isLogin && !ContextBase.mIsSessionOut) {
                this.mDatas.add(newMenuItem(getResources().getString(R.string.define_privilege_add_warehouse), R.drawable.icon_file_list_add_warehouse, 300190));
            }
        }
        // Non-directory files in "ent" or group spaces get a comment item (type 400180); for
        // example, a commentNum of 5 is formatted into comment_num as "5".
        if (!this.fileEntity.isDir && ("ent".equals(this.fileEntity.pathType) || this.fileEntity.pathType.equals(GroupEntity.PATH_TYPE_GROUP))) {
            this.mDatas.add(newMenuItem(String.format(getResources().getString(R.string.comment_num), String.valueOf(this.fileEntity.commentNum)), R.drawable.icon_file_list_comment, 400180));
        }
        displayMenu();
    }
}
