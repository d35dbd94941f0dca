/*
 * Shows the operation menu for one file entity passed in the launching intent. onCreate reads the
 * entity and shows its name, icon and optional classification tag. It then appends MenuItems to
 * the inherited mDatas, each chosen by the entity's permissions, its pathType, the user role and
 * PreferenceStore switches, and finally calls displayMenu. Each item has a numeric type. onClick
 * writes the tapped type into a result intent under "box_intent_pull_down_menu_type" and leaves
 * through onBackPressed. A download item on a file flagged as a virus first passes through a
 * refusal toast or a confirm dialog.
 */
package com.zalsatec.baseview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.helper.OfficeEditChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AllSearchFileListMoreActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate and read in onClick, so onClick relies on onCreate having run first.
     */
    private FileEntity fileEntity;

    /**
     * A bookmarked entity gets two items: type 300100 with the collected icon, then type 300110 to
     * cancel. An entity that is not bookmarked gets only type 300100 with the plain icon.
     */
    public void addCollectButton(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 3084, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        MenuItem menuItem;
        if (fileEntity.is_bookmark) {
            MenuItem collectionCcnceledMenuItem = newMenuItem(getResources().getString(R.string.menu_collection),
                    R.drawable.icon_file_list_collect_collected, 300100);
            mDatas.add(collectionCcnceledMenuItem);
            menuItem = newMenuItem(getResources().getString(R.string.file_dis_attention),
                    R.drawable.icon_file_list_cancel_collection, 300110);
        } else {
            menuItem = newMenuItem(getResources().getString(R.string.menu_collection),
                    R.drawable.icon_file_list_collection, 300100);
        }
        mDatas.add(menuItem);
    }

    /**
     * Adds the single edit item, type 200100. onCreate calls it only when OfficeEditChecker allows
     * editing.
     */
    public void addDocsEditButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MenuItem docsEditItem = newMenuItem(getResources().getString(R.string.Docs_edit),
                R.drawable.icon_file_list_edit, 200100);
        mDatas.add(docsEditItem);
    }

    @Override
    public void onClick(MenuItem menuItem) {
        if (PatchProxy.proxy(new Object[]{menuItem}, this, changeQuickRedirect, false, 3086, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }

        // Built for every tap and carries the tapped item's type. It is returned only on the
        // branches that pass it to setResult.
        final Intent intent = new Intent();
        intent.putExtra("box_intent_pull_down_menu_type", menuItem.type);
        // Only the download type 200160 checks the virus flag. Every other type returns its intent
        // at once.
        if (menuItem.type == 200160) {
            if (fileEntity.isVirus) {
                // When this preference is on, downloading a virus file is refused: a toast is
                // shown and the result has null data, so no type reaches the caller. When it is
                // off, the user is warned and makes the choice.
                if (PreferenceStore.getInstance().isVirusFileDownload()) {
                    ContextBase.getInstance().showToastShort(R.string.text_file_has_virus_forbidden);
                    setResult(RESULT_CANCELED, null);
                    onBackPressed();
                } else {
                    Dialogs.showInfoDialog(this, R.string.ok,
                            getResources().getString(R.string.text_file_has_virus),
                            new Dialogs.ConfirmCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onPositive() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3087, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Confirming returns the intent, so the download type is
                                    // passed back despite the warning.
                                    setResult(RESULT_CANCELED, intent);
                                    onBackPressed();
                                }

                                @Override
                                public void onNegative() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3088, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Declining returns no data, just like a refused download.
                                    setResult(RESULT_CANCELED, null);
                                    onBackPressed();
                                }
                            });
                }
            } else {
                setResult(RESULT_CANCELED, intent);
                onBackPressed();
            }
        } else {
            // Every branch uses RESULT_CANCELED. What tells a choice apart from a dismissal is
            // whether an intent with the type is attached.
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle paramBundle) {
        if (PatchProxy.proxy(new Object[]{paramBundle}, this, changeQuickRedirect, false, 3083, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(paramBundle);
        // Required extra: the next lines read fields of the entity with no null check.
        this.fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        getIntent().getBooleanExtra("box_intent_is_all_search", false);
        getIntent().getBooleanExtra("is_same_search_file", false);
        setFileName(fileEntity.name,
                FileEntityHelper.icon(fileEntity));

        // A classification label is shown only when the entity has a tag.
        TagEntity stierTagEntity = fileEntity.classificationTag;
        if (stierTagEntity != null) {
            setClassification(stierTagEntity.getName());
        }

        if (OfficeEditChecker.canEditWithDocs(this.fileEntity)) {
            addDocsEditButton();
        }

        // A link item, type 200120, needs canCreateLink. Beyond that, the current user must have
        // delivery support, or the path type must be "ent" or "share_in".
        if (this.fileEntity.canCreateLink()
                && (PreferenceStore.getInstance().isDeliverySupport(ContextBase.userId)
                || TextUtils.equals(this.fileEntity.pathType, "ent")
                || TextUtils.equals(this.fileEntity.pathType, "share_in"))) {
            // An empty or null deliveryCode gives the create-link text. Any existing code gives
            // the share-link text.
            int deliveryStringId = (TextUtils.isEmpty(fileEntity.deliveryCode)) ?
                    R.string.link_create_link : R.string.file_list_button_share_link;
            MenuItem deliveryMenuItem = newMenuItem(getResources().getString(deliveryStringId),
                    R.drawable.icon_file_list_share_link, 200120);
            mDatas.add(deliveryMenuItem);
        }
        if (AppUtil.supportsCollection(this.fileEntity.pathType)) {
            addCollectButton(this.fileEntity);
        }
        if (fileEntity.canDownload()) {
            MenuItem downloadMenuItem = newMenuItem(getResources().getString(R.string.define_privilege_download),
                    R.drawable.icon_file_list_download, 200160);
            mDatas.add(downloadMenuItem);
        }
        // Same-file search, type 200180, needs a matching extension, the feature switched on, and
        // preview rights.
        if (FileTypeUtils.isSameSearchExtension(fileEntity.path) && PreferenceStore.getInstance().isSameSearchEnable()
                && this.fileEntity.canPreview()) {
            MenuItem sameSearchMenuItem = newMenuItem(getResources().getString(R.string.offline_samesearch),
                    R.drawable.icon_file_list_samefile, 200180);
            mDatas.add(sameSearchMenuItem);
        }
        // The copy-path item, type 200140, is offered only for "ent" entities.
        if (TextUtils.equals(this.fileEntity.pathType, "ent")) {
            MenuItem copyMenuItem = newMenuItem(getResources().getString(R.string.offline_copypath),
                    R.drawable.icon_file_list_copypath, 200140);
            mDatas.add(copyMenuItem);
        }
        // The non-short-circuit | evaluates all three comparisons. The result is true when
        // pathType is "ent", "self" or the group type. A copy-URL item, type 200150, then also
        // needs the entity to be a folder or previewable.
        if (TextUtils.equals(this.fileEntity.pathType, "ent")
                | TextUtils.equals(this.fileEntity.pathType, "self")
                | TextUtils.equals(this.fileEntity.pathType, GroupEntity.PATH_TYPE_GROUP)) {
            if (this.fileEntity.isDir || this.fileEntity.canPreview()) {
                MenuItem copyUrlMenuItem = newMenuItem(getResources().getString(R.string.offline_copyurl),
                        R.drawable.icon_file_list_copyurl, 200150);
                mDatas.add(copyUrlMenuItem);
            }
        }

        String userRole = PreferenceStore.getInstance().getUserRole();
        // Lock items are offered only for files the user can both download and upload. A locked
        // file gets unlock, type 400142, if the user locked it or the role is "admin"; otherwise
        // it gets apply-unlock, type 400143. An unlocked file gets lock, type 400141.
        if (!this.fileEntity.isDir && this.fileEntity.canDownload() && this.fileEntity.canUpload()) {
            if (this.fileEntity.isLocked()) {
                if (this.fileEntity.isSelfLocked() || (!TextUtils.isEmpty(userRole) && "admin".equals(userRole))) {
                    MenuItem unlockMenuItem = newMenuItem(getResources().getString(R.string.unlock),
                            R.drawable.icon_file_icon_unlock, 400142);
                    mDatas.add(unlockMenuItem);
                } else {
                    MenuItem applyUnlockMenuItem = newMenuItem(getResources().getString(R.string.apply_unlocking),
                            R.drawable.icon_file_apply_lock, 400143);
                    mDatas.add(applyUnlockMenuItem);
                }
            } else {
                MenuItem lockMenuItem = newMenuItem(getResources().getString(R.string.file_lock),
                        R.drawable.icon_file_list_lock, 400141);
                mDatas.add(lockMenuItem);
            }
        }
        // Version history, type 400150, is offered for files only, not folders.
        if (!this.fileEntity.isDir) {
            MenuItem oldVersionMenuItem = newMenuItem(getResources().getString(
                    R.string.oldversion), R.drawable.icon_file_list_historyversion, 400150);
            mDatas.add(oldVersionMenuItem);
        }

        // Go-to-folder, type 400220, is the only item added for every entity without a condition.
        MenuItem gotoFolderMenuItem = newMenuItem(getResources().getString(
                R.string.define_privilege_goto_folder), R.drawable.icon_file_list_goto_folder, 400220);
        mDatas.add(gotoFolderMenuItem);

        if (AppUtil.supportsMetadata(this.fileEntity.pathType)) {
            MenuItem gotoFolderWithMetadataMenuItem = newMenuItem(
                    getString(R.string.text_title_metadata), R.drawable.icon_file_list_metadata, 400241);
            mDatas.add(gotoFolderWithMetadataMenuItem);
        }

        // Mixed share, type 300180, and add-to-warehouse, type 300190, are offered only for files
        // whose path type is "ent" or "self". Add-to-warehouse also needs a logged-in session that
        // has not timed out.
        if (!this.fileEntity.isDir) {
            if (this.fileEntity.pathType.equals("ent")
                    || this.fileEntity.pathType.equals("self")) {

                if (fileEntity.canCreateLink() && PreferenceStore.getInstance().isMixShare(ContextBase.userId)) {
                    MenuItem mixShareMenuItem = newMenuItem(getResources().getString(R.string.define_privilege_create_mixshare),
                            R.drawable.icon_file_list_create_mixshare, 300180);
                    mDatas.add(mixShareMenuItem);
                }

                if (PreferenceStore.getInstance().isWarehouse(ContextBase.userId) && ContextBase.isLogin
                        && !ContextBase.mIsSessionOut) {
                    MenuItem addWarehouseMenuItem = newMenuItem(getResources().getString(R.string.define_privilege_add_warehouse),
                            R.drawable.icon_file_list_add_warehouse, 300190);
                    mDatas.add(addWarehouseMenuItem);
                }
            }
        }
        List<SaveTagEntity> fileTag = fileEntity.saveTagsList;
        // The save-tag item, type 300165, appears only when the entity has at least one saved tag.
        // A null or empty list adds nothing.
        if (fileTag != null && fileTag.size() > 0) {
            MenuItem saveTagMenuItem = newMenuItem(getString(R.string.file_more_save_tag),
                    R.drawable.icon_file_list_savetag, 300165);
            mDatas.add(saveTagMenuItem);
        }
        if (!fileEntity.isDir) {
            // Classification management, type 300131, needs the secret feature switched on. It
            // also needs either preview plus upload rights, or the "admin" role.
            if (PreferenceStore.getInstance().isSecretEnable()
                    && ((fileEntity.canPreview() && fileEntity.canUpload())
                    || TextUtils.equals("admin", userRole))) {
                MenuItem secretsMenuItem = newMenuItem(getResources().getString(R.string.classification_management),
                        R.drawable.icon_classification_management, 300131);
                mDatas.add(secretsMenuItem);
            }
            // The downgrade and borrowing approval items, types 300132 and 300133, depend only on
            // their preference switches and on the entity being a file.
            if (PreferenceStore.getInstance().isDowngradeApprovalEnable()) {
                MenuItem downgradeApprovalMenuItem = newMenuItem(getResources().getString(R.string.classification_downgrade),
                        R.drawable.icon_classification_downgrade, 300132);
                mDatas.add(downgradeApprovalMenuItem);
            }
            if (PreferenceStore.getInstance().isBorrowingApprovalEnable()) {
                MenuItem borrowingApprovalMenuItem = newMenuItem(getResources().getString(R.string.classification_borrowing),
                        R.drawable.icon_classification_borrowing, 300133);
                mDatas.add(borrowingApprovalMenuItem);
            }

        }
        // Called last, so it sees every item added above.
        displayMenu();
    }
}
