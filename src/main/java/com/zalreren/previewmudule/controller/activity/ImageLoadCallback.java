/*
 * Carries one file's bitmap load result from ImageLoader to OnImageRetrievedRunnable. It runs that
 * runnable on the activity's UI thread because the runnable changes the page's views.
 */
package com.zalreren.previewmudule.controller.activity;

import android.graphics.drawable.BitmapDrawable;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baseutil.image.ImageLoader;

class ImageLoadCallback implements ImageLoader.BitmapCallback {
    final PreviewPhotoActivity.ImagePagerAdapter adapter;
    final FileEntity file;
    final boolean hasLocalFile;

    ImageLoadCallback(PreviewPhotoActivity.ImagePagerAdapter adapter, FileEntity file, boolean hasLocalFile) {
        this.adapter = adapter;
        this.file = file;
        this.hasLocalFile = hasLocalFile;
    }

    @Override
    public void onImageRetrieved(int code, String path, BitmapDrawable image) {
        ((PreviewPhotoActivity) this.adapter.getContext()).runOnUiThread(new OnImageRetrievedRunnable(this, code, image, path));
    }
}
