/*
 * Declares the callbacks a file list or menu raises when the user acts on files, old versions or
 * exchanges. Many actions come in pairs, one taking a single FileEntity and one taking a List of
 * them, so a listener that handles both selection modes needs both halves. The OldVersionInfo
 * callbacks cover selection, restore, and marking or unmarking a milestone. Two methods bracket
 * the display of the bottom buttons, and FileActionAdapter in the listener package gives empty
 * bodies for many of these callbacks.
 */
package com.zalsatec.baselibrary.model.callback;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.OldVersionInfo;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;

import java.util.List;

public interface FileActionListener {
    void onFileSelected(FileEntity fileEntity);
    /**
     * Like onFileSelected, but it also passes the int i given by the caller along with the entity.
     */
    void onFilePositionSelected(FileEntity fileEntity, int i);
    void onOldVersionSelected(OldVersionInfo info);
    void onExchangeSelected(Exchange exchange);
    /**
     * Carries an approvalString together with the added files, unlike the other list callbacks.
     */
    void onFilesAdded(String approvalString, List<FileEntity> list);
    void onFilesSelected(List<FileEntity> list);
    void onFileDownloaded(FileEntity fileEntity);
    void onOldVersionMarkMilestone(OldVersionInfo info);
    void onExchangeDownloaded(Exchange exchange);
    void onFileCopied(FileEntity fileEntity);
    void onOldVersionRestored(OldVersionInfo info);
    void onFilesCopied(List<FileEntity> list);
    /**
     * Single-file delete is onFileDeleted; onFilesDeleted is the list variant.
     */
    void onFileDeleted(FileEntity fileEntity);
    void onOldVersionUnmarkMilestone(OldVersionInfo info);
    void onFilesDeleted(List<FileEntity> list);
    void onFileFavorited(FileEntity fileEntity);
    void onFilesFavorited(List<FileEntity> list);
    void onFileLocked(FileEntity fileEntity);
    void onFilesLocked(List<FileEntity> list);
    void finishBottomButtonDisplaying();
    void onFileMoved(FileEntity fileEntity);
    void onFilesMoved(List<FileEntity> list);
    void gotoFolder(FileEntity fileEntity);
    void gotoSaveTags(List<SaveTagEntity> list);
    void onFileDetailShown(FileEntity fileEntity);
    void onFilesDetailShown(List<FileEntity> list);
    void onFileInfoRequested(FileEntity fileEntity);
    void onFileShareRequested(FileEntity fileEntity);
    void onFileLinkCreated(FileEntity fileEntity);
    void onFileTagRequested(FileEntity fileEntity);
    void onFileHistoryRequested(FileEntity fileEntity);
    void onFileOfflineRequested(FileEntity fileEntity);
    void onFileSyncRequested(FileEntity fileEntity);
    void onFilePreviewRequested(FileEntity fileEntity);
    void onFileSaveRequested(FileEntity fileEntity);
    void onFileRefreshed(FileEntity fileEntity);
    void renameFileItem(FileEntity fileEntity);
    void setMetaData(FileEntity fileEntity);
    void startBottomButtonToDisplay();
    void toCopyUrl(FileEntity fileEntity);
    void toSameFile(FileEntity fileEntity);
}
