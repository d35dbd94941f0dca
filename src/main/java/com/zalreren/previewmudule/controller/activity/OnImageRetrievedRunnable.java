/*
 * Handles a bitmap result for the private-cloud loading path on the UI thread. It finds the page's
 * views by the file's neid in the adapter's holderMap and shows either the bitmap or, on failure,
 * the refresh layout. It then decides whether the "check origin" label is offered.
 */
package com.zalreren.previewmudule.controller.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.zalsatec.baselibrary.AppConfig;
import com.zalsatec.baselibrary.util.FileTypeUtils;

class OnImageRetrievedRunnable implements Runnable {
    final String path;
    final BitmapDrawable image;
    final int code;
    final ImageLoadCallback callback;

    OnImageRetrievedRunnable(ImageLoadCallback callback, int code, BitmapDrawable image, String path) {
        this.callback = callback;
        this.code = code;
        this.image = image;
        this.path = path;
    }

    @Override
    public void run() {
        Log.e("PreviewPhotoActivity", "setImage onImageRetrieved:" + callback.file.path);
        callback.adapter.holderMap.get(callback.file.neid).loadingView.setVisibility(View.GONE);
        if (code == AppConfig.loadFailedCode) {
            // A failure shows the refresh layout; its button hides that layout, shows the loading
            // view and calls loadImage again.
            callback.adapter.holderMap.get(callback.file.neid).refreshLayout.setVisibility(View.VISIBLE);
        } else {
            if (image != null) {
                Bitmap bitmap = image.getBitmap();
                callback.adapter.setBitmap(callback.adapter.viewGroupMap.get(callback.file.neid),
                        callback.adapter.holderMap.get(callback.file.neid), path, bitmap);
            } else {
                // A null image passes null to setBitmap, which then changes nothing.
                callback.adapter.setBitmap(callback.adapter.viewGroupMap.get(callback.file.neid),
                        callback.adapter.holderMap.get(callback.file.neid), path, null);
            }
            // Same rule as the drawable path: offered only without a local original, for a
            // nonempty, downloadable, non-GIF file outside past-version preview.
            if (!callback.hasLocalFile && callback.file.bytes > 0 && callback.file.canDownload() && !callback.file.path.toLowerCase().endsWith(".gif")
                    && !((PreviewPhotoActivity) callback.adapter.getContext()).isPastVersionPreview) {
                callback.adapter.holderMap.get(callback.file.neid).checkOriginView.setVisibility(View.VISIBLE);
            }
            // Checked last, so an unsupported extension always ends with the label hidden.
            if (FileTypeUtils.isUnsurportedImageExtension(callback.file.path)) {
                callback.adapter.holderMap.get(callback.file.neid).checkOriginView.setVisibility(View.GONE);
            }
        }
    }
}
