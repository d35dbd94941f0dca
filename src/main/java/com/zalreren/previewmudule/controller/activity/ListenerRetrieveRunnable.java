/*
 * Handles a drawable result for the public-cloud loading path on the UI thread. It finds the
 * page's views in the adapter's holderMap by the file's neid, so the page must have gone through
 * loadImage first. A bitmap result is fetched again as a file through Glide and shown tiled by
 * SubsamplingFileTarget, and an original stored on disk is shown over it. A GIF shows its first
 * frame, and the runnable then decides whether the "check origin" label is offered.
 */
package com.zalreren.previewmudule.controller.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.zalsatec.baselibrary.AppConfig;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baseutil.image.ImageLoader;

import java.io.File;

class ListenerRetrieveRunnable implements Runnable{
    final String path;
    final Drawable drawable;
    final int code;
    final ImageLoadListener listener;

    ListenerRetrieveRunnable(ImageLoadListener listener, int code, Drawable drawable, String path) {
        this.listener =listener;
        this.code = code;
        this.drawable = drawable;
        this.path = path;
    }

    @Override
    public void run(){
        Log.e("PreviewPhotoActivity", "setImage onImageRetrieved:" + listener.file.path);
        listener.adapter.holderMap.get(listener.file.neid).loadingView.setVisibility(View.GONE);
        // On a failed load the page is loaded again through showImageprivate60, the bitmap loader,
        // instead of showing the refresh layout.
        if (code == AppConfig.loadFailedCode) {
            listener.adapter.showImageprivate60(listener.file);
        } else {
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    // Glide downloads the same path to a cache file so the subsampling view can
                    // decode it in tiles instead of holding one full bitmap.
                    Glide.with((PreviewPhotoActivity) listener.adapter.getContext()).download(path).into(new SubsamplingFileTarget(this));
                    File file = ImageLoader.getOriginalFile(listener.file);
                    if (file != null) {
                        String pathOrg = file.getAbsolutePath();
                        listener.adapter.setOriginalBitmap(listener.adapter.holderMap.get(listener.file.neid), pathOrg);
                    }
                } else if (drawable instanceof GifDrawable) {
                    Bitmap bitmap = ((GifDrawable) drawable).getFirstFrame();
                    listener.adapter.setBitmap(listener.adapter.viewGroupMap.get(listener.file.neid),
                            listener.adapter.holderMap.get(listener.file.neid), path, bitmap);
                }
            } else {
                // With no drawable, setBitmap gets null and leaves the image view as it is; the
                // loading view was already hidden above.
                listener.adapter.setBitmap(listener.adapter.viewGroupMap.get(listener.file.neid),
                        listener.adapter.holderMap.get(listener.file.neid), path, null);
            }
            // The label is offered only when no original is on disk, the file has a size, may be
            // downloaded, is not a GIF and is not a past-version preview.
            if (!listener.hasLocalFile && listener.file.bytes > 0 && listener.file.canDownload() && !listener.file.path.toLowerCase().endsWith(".gif")
                    && !((PreviewPhotoActivity) listener.adapter.getContext()).isPastVersionPreview) {

                listener.adapter.holderMap.get(listener.file.neid).checkOriginView.setVisibility(View.VISIBLE);
            }
            // Runs after the check above, so an unsupported extension hides the label even when
            // those conditions passed.
            if (FileTypeUtils.isUnsurportedImageExtension(listener.file.path)) {
                listener.adapter.holderMap.get(listener.file.neid).checkOriginView.setVisibility(View.GONE);
            }
        }
    }
}
