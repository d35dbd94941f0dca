/*
 * A Glide target that receives the downloaded image file for one page. It shows the file in the
 * page's subsampling view with zoom enabled. Before setting the image, it decodes the file once to
 * read its size and picks the double-tap zoom scale from the screen size.
 */
package com.zalreren.previewmudule.controller.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

class SubsamplingFileTarget extends SimpleTarget<File> {
    final ListenerRetrieveRunnable runnable;

    SubsamplingFileTarget(ListenerRetrieveRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        // The page's holder is looked up by the file's neid each time, as loadImage recorded it.
        runnable.listener.adapter.holderMap.get(runnable.listener.file.neid).imageView.setMinimumDpi(10);
        runnable.listener.adapter.holderMap.get(runnable.listener.file.neid).imageView.setZoomEnabled(true);
        runnable.listener.adapter.holderMap.get(runnable.listener.file.neid).imageView.setMinimumScaleType(3);
        runnable.listener.adapter.holderMap.get(runnable.listener.file.neid).imageView.setDoubleTapZoomStyle(1);

        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
        // An undecodable file returns here, before setImage, so the image view never gets this
        // file.
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        DisplayMetrics dm = ((PreviewPhotoActivity) runnable.listener.adapter.getContext()).getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // double tap zooms at least 3x, more when the image needs it to fill the screen
        if (height <= screenHeight && height / width >= 3) {
            runnable.listener.adapter.holderMap.get(runnable.listener.file.neid).imageView.setDoubleTapZoomScale(Math.max(3.0f, (float) screenWidth / width));
        } else {
            runnable.listener.adapter.holderMap.get(runnable.listener.file.neid).imageView.setDoubleTapZoomScale(Math.max(3.0f, (float) screenHeight / height));
        }

        runnable.listener.adapter.holderMap.get(runnable.listener.file.neid).imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
    }
}
