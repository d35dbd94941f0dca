package com.zalsatec.listener.collection;

/**
 * What the favourites bottom bar (CollectionBottomView) reports: one call a button, and whether
 * the bar was shown or dismissed.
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
}
