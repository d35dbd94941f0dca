/*
 * Builds the "more" menu for a favorited file. onCreate turns the Favorite into a FileEntity and
 * fills the header with name, icon, classification and version. initButtons then adds items to
 * mDatas one after another, checking file permissions, path type, user role and preference
 * switches, and displayMenu shows them in that order. Picking an item does not act on it. onClick
 * returns the item's operation code in the result intent and closes, so the calling screen carries
 * out the action.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.basemodel.RecentBrowseHelper;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.zalsatec.helper.OfficeEditChecker;
import com.zalsatec.helper.StatLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 更多菜单：收藏的文件
 */
public class CommonFileListMoreActivity extends BaseOperationMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Favorite favorite;
    private boolean isCommonCollect;
    private FileEntity fileEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4238, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        favorite = (Favorite) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        // Defaults to false. When true, the extra "collection" entry for already-favorited files
        // is hidden, and so is the quick-settings entry.
        isCommonCollect = getIntent().getBooleanExtra("box_intent_is_common_collect", false);
        // Permission and path-type checks go through fileEntity, while the name, icon, version,
        // collection state and the collect check read the original favorite.
        fileEntity = FileEntityHelper.fromFavorite(favorite);
        setFileName(favorite.getName(), RecentBrowseHelper.iconRes(favorite));
        TagEntity classificationTag = fileEntity.classificationTag;
        if (classificationTag != null) {
            setClassification(classificationTag.getName());
        }
        setFileVersion(favorite.isDir, favorite.version);
        // initButtons must come before displayMenu, because it is what fills mDatas.
        initButtons();
        displayMenu();

    }

    public void initButtons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4239, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The WPS entry needs a native folder type and WPS online editing enabled for this user.
        // In every other case only the docs editor check runs, so the menu holds at most one edit
        // entry.
        if (fileEntity.folderDcType == FileEntity.FOLDER_DC_TYPE_NATIVE && PreferenceStore.getInstance().isWpsOnlineEdit(ContextBase.userId)) {  //wps
            if (OfficeEditChecker.canEditWithWps(fileEntity)) {
                MenuItem editWPSMenuItem = newMenuItem(getResources().getString(R.string.edit_wps), R.drawable.wps_open, 200090);
                mDatas.add(editWPSMenuItem);
            }
        } else {   //editDoc
            if (OfficeEditChecker.canEditWithDocs(fileEntity)) {
                MenuItem editMenuItem = newMenuItem(getResources().getString(R.string.edit), R.drawable.wps_open, 200100);
                mDatas.add(editMenuItem);
            }
        }

        /*分享*/
        if (fileEntity.canCreateLink() && (PreferenceStore.getInstance().isDeliverySupport(ContextBase.userId)
                || TextUtils.equals(fileEntity.pathType, "ent")
                || TextUtils.equals(fileEntity.pathType, "share_in"))) {
            // An empty deliveryCode means nothing has been delivered yet, so the label is
            // "deliver"; otherwise it is the cancel operation. Both labels share code 200120.
            int operateNameId = TextUtils.isEmpty(fileEntity.deliveryCode) ? R.string.deliver : R.string.send_cancle_operator;
            MenuItem shareMenuItem = newMenuItem(getResources().getString(operateNameId), R.drawable.link, 200120);
            mDatas.add(shareMenuItem);
        }

        //锁定/解锁
        String userRole = PreferenceStore.getInstance().getUserRole();
        // Lock entries appear only for files the user can both download and upload. A file locked
        // by someone else, seen by a non-admin, gets the "has lock" entry (400143). A file locked
        // by the user, or any locked file seen by an admin, gets unlock (400142). An unlocked file
        // gets lock (400141).
        if (!fileEntity.isDir && fileEntity.canDownload() && fileEntity.canUpload()) {
            if (fileEntity.isLocked()) {
                if (!fileEntity.isSelfLocked() && (TextUtils.isEmpty(userRole) || !"admin".equals(userRole))) {
                    MenuItem lockMenuItem = newMenuItem(getResources().getString(R.string.has_lock), R.drawable.edit_has_lock, 400143);
                    mDatas.add(lockMenuItem);
                } else {
                    MenuItem lockMenuItem = newMenuItem(getResources().getString(R.string.unlock), R.drawable.edit_unlock, 400142);
                    mDatas.add(lockMenuItem);
                }
            } else {
                MenuItem lockMenuItem = newMenuItem(getResources().getString(R.string.lock), R.drawable.edit_lock, 400141);
                mDatas.add(lockMenuItem);
            }
        }

        // When collection equals 1, the file is already a favorite, so remove (300110) is added,
        // plus collect unless isCommonCollect. Otherwise only collect is added. Both collect
        // entries use code 300100.
        if (AppUtil.canCollect(this.favorite.pathType)) {
            //文件已收藏
            if (this.favorite.collection == 1) {
                //普通收藏
                if (!isCommonCollect) {
                    MenuItem commonCollectMenuItem = newMenuItem(getResources().getString(R.string.collection), R.drawable.common_collection, 300100);
                    mDatas.add(commonCollectMenuItem);
                }
                //取消收藏
                MenuItem cancelCollectMenuItem = newMenuItem(getResources().getString(R.string.docs_fav_remove), R.drawable.cancel_collection, 300110);
                mDatas.add(cancelCollectMenuItem);
            } else {
                //收藏
                MenuItem cancelCollectMenuItem = newMenuItem(getResources().getString(R.string.collection), R.drawable.common_collection, 300100);
                mDatas.add(cancelCollectMenuItem);
            }
        }

        // Although the nearby comment says download, the entry added here is forward, code 200160.
        if (fileEntity.canDownload()) {
            //下载
            MenuItem forwardMenuItem = newMenuItem(getResources().getString(R.string.forward), R.drawable.forwwrd, 200160);
            mDatas.add(forwardMenuItem);
        }

        //快速检索
        if (FileTypeUtils.isSameSearchExtension(fileEntity.path)
                && PreferenceStore.getInstance().isSameSearchEnable() && fileEntity.canPreview()) {
            MenuItem forwardMenuItem = newMenuItem(getResources().getString(R.string.fast_same), R.drawable.ic_same_search, 200180);
            mDatas.add(forwardMenuItem);
        }

        //版本相关
        if (TextUtils.equals(fileEntity.pathType, "ent")) {
            //复制路径
            MenuItem versionMenuItem = newMenuItem(getResources().getString(R.string.activity_file_version_info), R.drawable.file_list_item_version, 200140);
            mDatas.add(versionMenuItem);
        }

        /*仅企业、个人和群空间的文件夹或可预览文件显示*/
        if ((TextUtils.equals(fileEntity.pathType, "ent") || TextUtils.equals(fileEntity.pathType, "self")
                || TextUtils.equals(fileEntity.pathType, GroupEntity.PATH_TYPE_GROUP))
                && (fileEntity.isDir || fileEntity.canPreview())) {
            //历史记录
            MenuItem historyMenuItem = newMenuItem(getResources().getString(R.string.operations_record), R.drawable.file_list_item_record, 200150);
            mDatas.add(historyMenuItem);
        }

        // A null tag list is treated the same as an empty one, and neither adds the tag entry.
        List<SaveTagEntity> tagEntityList = fileEntity.saveTagsList;
        if (tagEntityList != null && tagEntityList.size() > 0) {
            MenuItem tagMenuItem = newMenuItem(getString(R.string.tag), R.drawable.menu_tag_more, 300165);
            mDatas.add(tagMenuItem);
        }

        //查看资料卡
        if (AppUtil.isCompanySpaceReady(fileEntity.pathType)) {
            MenuItem dataCardMenuItem = newMenuItem(getString(R.string.fast_information_card_title), R.drawable.information_card_find, 400241);
            mDatas.add(dataCardMenuItem);
        }

        //重命名
        if (fileEntity.canRename()) {
            MenuItem renameMenuItem = newMenuItem(getResources().getString(R.string.rename), R.drawable.edit_rename, 400110);
            mDatas.add(renameMenuItem);
        }

        //打开所在文件夹
        MenuItem recycleMenuItem = newMenuItem(getResources().getString(R.string.portal_menu_recycle), R.drawable.recycle, 400220);
        mDatas.add(recycleMenuItem);

        //快速设置
        if (!isCommonCollect) {
            MenuItem recycleRemind = newMenuItem(getString(R.string.data_card_quick_setting_title), R.drawable.fast_info, 700100);
            mDatas.add(recycleRemind);
        }

        if (!fileEntity.isDir) {
            /* 密件 */
            if (PreferenceStore.getInstance().isSecretEnable()
                    && (fileEntity.canPreview() && fileEntity.canUpload()
                    || TextUtils.equals("admin", userRole))) {
                MenuItem secretMenuItem = newMenuItem(getResources().getString(R.string.activity_file_list_safe_mode), R.drawable.secret_document, 300131);
                mDatas.add(secretMenuItem);
            }

            /* 密级调整 */
            if (PreferenceStore.getInstance().isDowngradeApprovalEnable()) {
                MenuItem secretMenuItem = newMenuItem(getResources().getString(R.string.activity_file_list_apply_downgrade), R.drawable.secret_decline, 300132);
                mDatas.add(secretMenuItem);
            }
            /*密件借阅*/
            if (PreferenceStore.getInstance().isBorrowingApprovalEnable()) {
                MenuItem secretMenuItem = newMenuItem(getResources().getString(R.string.activity_file_list_apply_borrow), R.drawable.secret_borrow, 300133);
                mDatas.add(secretMenuItem);
            }
        }
    }


    @Override
    public void onClick(MenuItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 4240, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("box_intent_pull_down_menu_type", item.operationCode);
        // Every branch returns the code with RESULT_CANCELED and then calls onBackPressed. Rename
        // also logs a folder or file action depending on isDir, and the 200160 branch does exactly
        // what default does.
        switch (item.operationCode) {
            case 400110: {
                if (favorite.isDir) {
                    StatLogger.sendLogforOnclickFolderAction("rename");
                } else {
                    StatLogger.sendLogforOnclickFileAction("rename");
                }
                // The result is set before onBackPressed, which is how the caller receives the
                // chosen code.
                setResult(RESULT_CANCELED, intent);
                onBackPressed();
                break;
            }
            case 200160: {
                setResult(RESULT_CANCELED, intent);
                onBackPressed();
                break;
            }
            default: {
                setResult(RESULT_CANCELED, intent);
                onBackPressed();
            }
        }
    }
}
