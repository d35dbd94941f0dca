/*
 * Gives a FileActionListener whose implemented callbacks do nothing, so a subclass that handles
 * only a few events overrides those and inherits silent no-ops for the rest. No method here reads
 * or changes state, and none calls another, so overriding one callback never affects the others.
 */
package com.zalsatec.baselibrary.model.listener;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.OldVersionInfo;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Stubs most listener callbacks with empty bodies so subclasses override only what they use. It
 * stays abstract because it leaves onFilePositionSelected, onExchangeSelected,
 * onFilesSelected, onExchangeDownloaded, onFileCopied, onFileFavorited, onFileMoved, gotoSaveTags,
 * onFilesDetailShown, onFileInfoRequested, onFileSaveRequested, setMetaData, toCopyUrl and
 * toSameFile to every subclass.
 */
public abstract class FileActionAdapter implements FileActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty here, so an override needs no super call because the base does nothing.
     */
    @Override
    public void onFileSelected(FileEntity fileEntity) {}

    /**
     * The four OldVersionInfo callbacks (select, mark milestone, restore and unmark milestone) are
     * all no-ops here.
     */
    @Override
    public void onOldVersionSelected(OldVersionInfo info) {
    }

    @Override
    public void onFileDownloaded(FileEntity fileEntity) {
    }

    @Override
    public void onOldVersionMarkMilestone(OldVersionInfo info) {
    }

    @Override
    public void onOldVersionRestored(OldVersionInfo info) {
    }

    /**
     * List variants are stubbed separately from their single-file counterparts; onFileCopied is
     * left abstract while onFilesCopied is empty.
     */
    @Override
    public void onFilesCopied(List<FileEntity> fileEntities) {
    }

    /**
     * The single and list delete callbacks are separate no-ops, so a subclass that reacts to both
     * must override both.
     */
    @Override
    public void onFileDeleted(FileEntity fileEntity) {
    }

    @Override
    public void onOldVersionUnmarkMilestone(OldVersionInfo info) {
    }

    @Override
    public void onFilesDeleted(List<FileEntity> fileEntities) {
    }

    @Override
    public void onFilesFavorited(List<FileEntity> fileEntities) {
    }

    @Override
    public void onFileLocked(FileEntity fileEntity) {
    }

    @Override
    public void onFilesLocked(List<FileEntity> fileEntities) {
    }

    /**
     * Paired with startBottomButtonToDisplay below; both are empty, so overriding only one leaves
     * the other as a no-op.
     */
    @Override
    public void finishBottomButtonDisplaying() {
    }

    @Override
    public void onFilesMoved(List<FileEntity> fileEntities) {
    }

    @Override
    public void gotoFolder(FileEntity fileEntity) {
    }

    @Override
    public void onFileDetailShown(FileEntity fileEntity) {
    }

    @Override
    public void onFileShareRequested(FileEntity fileEntity) {
    }

    @Override
    public void onFileLinkCreated(FileEntity fileEntity) {
    }

    @Override
    public void onFileTagRequested(FileEntity fileEntity) {
    }

    @Override
    public void onFileHistoryRequested(FileEntity fileEntity) {
    }

    @Override
    public void onFileOfflineRequested(FileEntity fileEntity) {
    }

    @Override
    public void onFileSyncRequested(FileEntity fileEntity) {
    }

    @Override
    public void onFilePreviewRequested(FileEntity fileEntity) {
    }

    @Override
    public void onFileRefreshed(FileEntity fileEntity) {
    }

    @Override
    public void renameFileItem(FileEntity fileEntity) {
    }

    @Override
    public void startBottomButtonToDisplay() {
    }

    /**
     * The approval item (400200) is in a menu only after setApprovalManual; a list that offers it
     * overrides this.
     */
    @Override
    public void onFilesAdded(String approvalString, List<FileEntity> fileEntities) {
    }
}
