package com.zalsatec.baselibrary.model.listener;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.OldVersionInfo;
import com.zalsatec.baselibrary.model.ServerEntry;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;

import java.util.List;

/**
 * The file more-menu's listener in its older form, named by action: a screen implementing it is
 * handed to the menu (view.menu.FileListMoreMenu) as its FileActionListener, and the menu's
 * callbacks go to the action of the same menu item (see FileListMoreMenu's item ids). Menu items
 * with no action here do nothing.
 */
public interface OnFileItemButtonOnclickListener extends FileActionListener {

    void goToCreateFolder(FileEntity folder);

    void renameFolder(FileEntity folder);

    void downloadFiles(List<FileEntity> files);

    void showRenameFileDialog(FileEntity file);

    void deleteFile(FileEntity file);

    void copyFile(FileEntity file);

    void pasteFile(FileEntity file);

    void downloadFile(FileEntity file);

    void goToMarkPage(FileEntity file);

    void startDiscussion(FileEntity file);

    void openInviteDownload(FileEntity file);

    void goToPermissionAssign(FileEntity file);

    void goToForwardDetail(FileEntity file);

    void cancelFollow(FileEntity file);

    void goToShare(FileEntity file);

    void moveFiles(List<FileEntity> files);

    void goToCopyPage(List<FileEntity> files);

    void deleteFiles(List<FileEntity> files);

    void copyFiles(List<FileEntity> files);

    void confirmMove();

    void createServerEntry(ServerEntry entry);

    void showServerEntryRenamePanel(ServerEntry entry);

    void renameServerEntry(ServerEntry entry);

    void deleteServerEntry(ServerEntry entry);

    /** 500110 delete. */
    @Override
    default void onFilesDeleted(List<FileEntity> list) {
        deleteFiles(list);
    }

    /** 400120 move. */
    @Override
    default void onFilesFavorited(List<FileEntity> list) {
        moveFiles(list);
    }

    /** 400130 copy: the copy target is picked on the copy page. */
    @Override
    default void onFilesMoved(List<FileEntity> list) {
        goToCopyPage(list);
    }

    /** 200160 download. */
    @Override
    default void onFilesCopied(List<FileEntity> list) {
        downloadFiles(list);
    }

    /** 400140 create a copy in the same folder. */
    @Override
    default void onFilesLocked(List<FileEntity> list) {
        copyFiles(list);
    }

    /** 400180 comment. */
    @Override
    default void onFileSyncRequested(FileEntity fileEntity) {
        startDiscussion(fileEntity);
    }

    /** 400160 share link. */
    @Override
    default void onFileDeleted(FileEntity fileEntity) {
        goToShare(fileEntity);
    }

    /** 300170 share to users (rights). */
    @Override
    default void onFileCopied(FileEntity fileEntity) {
        goToPermissionAssign(fileEntity);
    }

    /** 300110 remove from favourites. */
    @Override
    default void onFileOfflineRequested(FileEntity fileEntity) {
        cancelFollow(fileEntity);
    }

    @Override
    default void onFileSelected(FileEntity fileEntity) {
    }

    @Override
    default void onFilePositionSelected(FileEntity fileEntity, int i) {
    }

    @Override
    default void onOldVersionSelected(OldVersionInfo info) {
    }

    @Override
    default void onExchangeSelected(Exchange exchange) {
    }

    @Override
    default void onFilesAdded(String approvalString, List<FileEntity> list) {
    }

    @Override
    default void onFilesSelected(List<FileEntity> list) {
    }

    @Override
    default void onFileDownloaded(FileEntity fileEntity) {
    }

    @Override
    default void onOldVersionMarkMilestone(OldVersionInfo info) {
    }

    @Override
    default void onExchangeDownloaded(Exchange exchange) {
    }

    @Override
    default void onOldVersionRestored(OldVersionInfo info) {
    }

    @Override
    default void onOldVersionUnmarkMilestone(OldVersionInfo info) {
    }

    @Override
    default void onFileFavorited(FileEntity fileEntity) {
    }

    @Override
    default void onFileLocked(FileEntity fileEntity) {
    }

    @Override
    default void onFileMoved(FileEntity fileEntity) {
    }

    @Override
    default void gotoSaveTags(List<SaveTagEntity> list) {
    }

    @Override
    default void onFileDetailShown(FileEntity fileEntity) {
    }

    @Override
    default void onFilesDetailShown(List<FileEntity> list) {
    }

    @Override
    default void onFileInfoRequested(FileEntity fileEntity) {
    }

    @Override
    default void onFileShareRequested(FileEntity fileEntity) {
    }

    @Override
    default void onFileLinkCreated(FileEntity fileEntity) {
    }

    @Override
    default void onFileTagRequested(FileEntity fileEntity) {
    }

    @Override
    default void onFileHistoryRequested(FileEntity fileEntity) {
    }

    @Override
    default void onFilePreviewRequested(FileEntity fileEntity) {
    }

    @Override
    default void onFileSaveRequested(FileEntity fileEntity) {
    }

    @Override
    default void onFileRefreshed(FileEntity fileEntity) {
    }

    @Override
    default void setMetaData(FileEntity fileEntity) {
    }

    @Override
    default void toCopyUrl(FileEntity fileEntity) {
    }

    @Override
    default void toSameFile(FileEntity fileEntity) {
    }
}
