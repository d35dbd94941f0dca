package com.zalreren.previewmudule.listener.menu;

/**
 * Hears which source the note's picture menu was asked to insert a picture from.
 */
public interface ImportPictureItemClickListener {
    void onAlbumClick();

    void onBoxClick();

    void cancel();
}
