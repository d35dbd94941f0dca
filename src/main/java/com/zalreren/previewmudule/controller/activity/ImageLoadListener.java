/*
 * Counterpart of ImageLoadCallback for drawable results from ImageLoader.loadImage, used by
 * showImagepublic. It passes the code, drawable and path to ListenerRetrieveRunnable on the
 * activity's UI thread.
 */
package com.zalreren.previewmudule.controller.activity;

import android.graphics.drawable.Drawable;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baseutil.image.ImageLoader;

class ImageLoadListener implements ImageLoader.Callback {
    final PreviewPhotoActivity.ImagePagerAdapter adapter;
    final FileEntity file;
    final boolean hasLocalFile;

    ImageLoadListener(PreviewPhotoActivity.ImagePagerAdapter adapter, FileEntity file, boolean hasLocalFile) {
        this.adapter = adapter;
        this.file = file;
        this.hasLocalFile = hasLocalFile;
    }

    @Override
    public void onImageRetrieved(int code, String path, Drawable drawable) {
        ((PreviewPhotoActivity) adapter.getContext()).runOnUiThread(new ListenerRetrieveRunnable(this, code, drawable, path));
    }
}
