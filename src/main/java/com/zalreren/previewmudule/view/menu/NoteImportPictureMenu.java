/*
 * Inflates its layout to fill the parent and stays GONE until show(). Clicks on all four parts
 * (the shadow, album, box and cancel) arrive in the one onClick. It first hides the menu, then
 * tells the listener which item was chosen, if a listener is set.
 */
package com.zalreren.previewmudule.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.listener.menu.ImportPictureItemClickListener;

/**
 * The note editor's "insert picture" menu over the screen: from the album, from the cloud, or
 * cancel. Hidden until show(); a choice (or a tap beside the menu) closes it.
 */
public class NoteImportPictureMenu extends RelativeLayout implements View.OnClickListener {
    private ImportPictureItemClickListener listener;

    public NoteImportPictureMenu(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_note_import_picture_menu, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The shadow around the items is clickable too, so a tap beside the menu closes it and
        // reaches the listener as cancel.
        findViewById(R.id.import_picture_shadow).setOnClickListener(this);
        findViewById(R.id.import_picture_album).setOnClickListener(this);
        findViewById(R.id.import_picture_box).setOnClickListener(this);
        findViewById(R.id.import_picture_cancel).setOnClickListener(this);
        setVisibility(View.GONE);
    }

    public void setOnImportPictureItemClickListener(ImportPictureItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Hiding comes before the null check, so the menu closes even when no listener has been
        // set.
        setVisibility(View.GONE);
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.import_picture_album) {
            listener.onAlbumClick();
        } else if (id == R.id.import_picture_box) {
            listener.onBoxClick();
        } else {
            listener.cancel();
        }
    }
}
