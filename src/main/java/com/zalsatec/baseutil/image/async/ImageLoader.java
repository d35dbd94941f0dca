package com.zalsatec.baseutil.image.async;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baseutil.image.AsyncImageOperation;
import com.zalsatec.baseutil.image.imgPrivate.ImageMemoryCache;
import com.zalsatec.sdklibrary.network.SessionHelper;

/**
 * Shows server files' images in list rows.
 */
public class ImageLoader {

    /**
     * Replaces what the view shows with the image of a server file once it has arrived; until then, and when
     * the download fails, the view keeps its current picture (callers set the type icon first). The image
     * comes from the file's image address (AsyncImageOperation) with the session cookie, scaled to the view by Glide; cacheType
     * picks the ImageMemoryCache the bitmap is kept in, so the next row with that file shows it at once.
     */
    public static void displayThumbnail(FileEntity file, int cacheType, ImageView imageView) {
        final String url = AsyncImageOperation.buildThumbUrl(file, cacheType);
        final ImageMemoryCache cache = ImageMemoryCache.getInstance(cacheType);
        Bitmap cached = cache.getBitmap(url);
        if (cached != null) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageBitmap(cached);
            return;
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Cookie", SessionHelper.getCookies()).build());
        Glide.with(imageView).asBitmap().load(glideUrl).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                cache.putBitmap(url, resource.copy(resource.getConfig(), false));
                super.onResourceReady(resource, transition);
            }
        });
    }
}
