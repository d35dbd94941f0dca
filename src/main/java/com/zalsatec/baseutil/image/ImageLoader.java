package com.zalsatec.baseutil.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.sdklibrary.network.SessionHelper;

import java.io.File;

/**
 * Fetches server images.
 */
public class ImageLoader {

    /** Hears where a fetched image was stored. */
    public interface FileLoadCallback {
        /** The local copy, or null when the image could not be fetched. */
        void onFileLoaded(File file);
    }

    /** Hears a server file's image once it has arrived. */
    public interface DrawableLoadCallback {
        /** sizeType as asked, the address it came from, the image. */
        void onDrawableLoaded(int sizeType, String url, Drawable drawable);
    }

    /**
     * Fetches the image of a server file (its image address, AsyncImageOperation, with the session cookie); an
     * ImageView target shows it once it has arrived (until then, and on failure, it keeps its picture); the
     * callback, when given, hears it too.
     */
    public static void loadEntityImage(Context context, FileEntity file, final int sizeType, Object target, final DrawableLoadCallback callback) {
        final String url = AsyncImageOperation.buildThumbUrl(file, sizeType);
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Cookie", SessionHelper.getCookies()).build());
        if (target instanceof ImageView) {
            Glide.with(context).load(glideUrl).into(new DrawableImageViewTarget((ImageView) target) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    if (callback != null) {
                        callback.onDrawableLoaded(sizeType, url, resource);
                    }
                }
            });
        } else if (callback != null) {
            Glide.with(context).load(glideUrl).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    callback.onDrawableLoaded(sizeType, url, resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /**
     * Fetches the image at url (with the session cookie) into Glide's disk cache and hands the cached
     * file to the callback on the main thread; null when the download fails.
     */
    public static void downloadToFile(Context context, String url, final FileLoadCallback callback) {
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Cookie", SessionHelper.getCookies()).build());
        Glide.with(context).downloadOnly().load(glideUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                callback.onFileLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFileLoaded(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Shows the image (or a video's frame) of the local file at path in imageView, scaled to
     * width x height; 0 by 0 lets the view's own size decide.
     */
    public static void loadImageSized(Context context, String path, int width, int height, ImageView imageView) {
        if (width > 0 && height > 0) {
            Glide.with(context).load(new File(path)).override(width, height).into(imageView);
        } else {
            Glide.with(context).load(new File(path)).into(imageView);
        }
    }
}
