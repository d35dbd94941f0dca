package com.zalsatec.baselibrary.model.listener;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileOperation;
import com.zalsatec.baselibrary.model.OldVersionInfo;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;

import java.util.Collections;
import java.util.List;

/**
 * The favourites screen's file listener, named by action: a screen implementing it is handed to
 * the file more-menu (view.menu.FileListMoreMenu) as its FileActionListener, and the menu's
 * callbacks go to the action of the same menu item (see FileListMoreMenu's item ids). Menu items
 * with no action here do nothing.
 */
public interface FileListener extends FileActionListener {

    void onTopFile(FileEntity file);

    void onCancelTopFile(FileEntity file);

    void onShareLink(FileEntity file);

    void onUnlockFile(FileEntity file);

    void onDeleteFiles(List<FileEntity> files);

    void onDownloadFiles(List<FileEntity> files);

    void onCancelCollection(FileEntity file);

    void onMenuDismiss();

    void onMoveFile(FileEntity file);

    void onShowFileInfo(FileEntity file);

    void onCopyPath(FileEntity file);

    void onCopyFile(FileEntity file);

    void onShowHistory(FileEntity file);

    void onEditDocument(FileEntity file);

    void onAddComment(FileEntity file);

    void onLockFile(FileEntity file);

    void onMakeOffline(FileEntity file);

    void onOperationStart(FileOperation operation);

    void onOperationSuccess(FileOperation operation);

    void onOperationFailure(FileOperation operation);

    void onOperationCancel(FileOperation operation);

    void onShareFiles(List<FileEntity> files);

    void onMoveFiles(List<FileEntity> files);

    void onCopyFiles(List<FileEntity> files);

    /** 500110 delete. */
    @Override
    default void onFilesDeleted(List<FileEntity> list) {
        onDeleteFiles(list);
    }

    /** 400120 move. */
    @Override
    default void onFilesFavorited(List<FileEntity> list) {
        onMoveFiles(list);
    }

    /** 400130 copy. */
    @Override
    default void onFilesMoved(List<FileEntity> list) {
        onCopyFiles(list);
    }

    /** 200160 download. */
    @Override
    default void onFilesCopied(List<FileEntity> list) {
        onDownloadFiles(list);
    }

    /** 400140 create a copy in the same folder. */
    @Override
    default void onFilesLocked(List<FileEntity> list) {
        onCopyFile(list.get(0));
    }

    /** 400150 versions. */
    @Override
    default void onFileLocked(FileEntity fileEntity) {
        onShowHistory(fileEntity);
    }

    /** 400250 properties. */
    @Override
    default void onFileLinkCreated(FileEntity fileEntity) {
        onShowFileInfo(fileEntity);
    }

    /** 400180 comment. */
    @Override
    default void onFileSyncRequested(FileEntity fileEntity) {
        onAddComment(fileEntity);
    }

    /** 400160 share link. */
    @Override
    default void onFileDeleted(FileEntity fileEntity) {
        onShareLink(fileEntity);
    }

    /** 300170 share to users. */
    @Override
    default void onFileCopied(FileEntity fileEntity) {
        onShareFiles(Collections.singletonList(fileEntity));
    }

    /** 300110 remove from favourites. */
    @Override
    default void onFileOfflineRequested(FileEntity fileEntity) {
        onCancelCollection(fileEntity);
    }

    /** 300120 pin to top. */
    @Override
    default void onFileSelected(FileEntity fileEntity) {
        onTopFile(fileEntity);
    }

    /** 300130 unpin. */
    @Override
    default void onFileShareRequested(FileEntity fileEntity) {
        onCancelTopFile(fileEntity);
    }

    /** 200140 copy path. */
    @Override
    default void onFileFavorited(FileEntity fileEntity) {
        onCopyPath(fileEntity);
    }

    /** 200100 edit online. */
    @Override
    default void onFilePreviewRequested(FileEntity fileEntity) {
        onEditDocument(fileEntity);
    }

    /** 400141 lock. */
    @Override
    default void onFileSaveRequested(FileEntity fileEntity) {
        onLockFile(fileEntity);
    }

    /** 400142 unlock. */
    @Override
    default void onFileMoved(FileEntity fileEntity) {
        onUnlockFile(fileEntity);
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
    default void onFileTagRequested(FileEntity fileEntity) {
    }

    @Override
    default void onFileHistoryRequested(FileEntity fileEntity) {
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
