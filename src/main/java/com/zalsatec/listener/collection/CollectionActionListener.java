package com.zalsatec.listener.collection;

/**
 * What the favourites bottom bar (CollectionBottomView) reports: one call a button, and whether
 * the bar was shown or dismissed; the same listener takes the upload and new-item menu choices
 * (ApproveUploadActivity's upload menu, the common lists).
 */
public interface CollectionActionListener {

    void onCancelCollection();

    void onCollection();

    void onCancelOffline();

    void onComment();

    void onDelete();

    void onDownload();

    void onShare();

    void onUpdateOffline();

    void onShow();

    void onDismiss();

    void onUploadFile();

    void onUploadPicOrVideo();

    void onUploadCamera();

    void onSetSort();

    void onNewNote();

    void onNewFolder();

    void onNewTemplateFolder();

    void onNewTxt();
}
