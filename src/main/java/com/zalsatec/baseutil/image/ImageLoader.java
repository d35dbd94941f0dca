package com.zalsatec.baseutil.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalsatec.baselibrary.AppConfig;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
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

    /** Hears a server file's image: code 200 with the image, or AppConfig.loadFailedCode and null. */
    public interface Callback {
        void onImageRetrieved(int code, String path, Drawable drawable);
    }

    /**
     * Fetches the image of a server file as loadEntityImage does (a GIF arrives as a GifDrawable); an
     * ImageView target shows it, and the callback hears it with the address it came from, or that it failed.
     */
    public static void loadImage(Context context, FileEntity file, int sizeType, final Object target, final Callback callback) {
        final String url = AsyncImageOperation.buildThumbUrl(file, sizeType);
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Cookie", SessionHelper.getCookies()).build());
        Glide.with(context).load(glideUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (target instanceof ImageView) {
                    ((ImageView) target).setImageDrawable(resource);
                }
                callback.onImageRetrieved(200, url, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onImageRetrieved(AppConfig.loadFailedCode, url, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Hears a server file's image as a bitmap: code 200 with it, or AppConfig.loadFailedCode and null. */
    public interface BitmapCallback {
        void onImageRetrieved(int code, String path, BitmapDrawable image);
    }

    /**
     * Fetches the image of a server file as loadImage does, decoded as a bitmap apart from any screen
     * (the application's loader); called on the main thread.
     */
    public static void loadBitmap(FileEntity file, int sizeType, final BitmapCallback callback) {
        final String url = AsyncImageOperation.buildThumbUrl(file, sizeType);
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Cookie", SessionHelper.getCookies()).build());
        Glide.with(ContextBase.getInstance()).asBitmap().load(glideUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onImageRetrieved(200, url, new BitmapDrawable(ContextBase.getInstance().getResources(), resource));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onImageRetrieved(AppConfig.loadFailedCode, url, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * The file's original as its download put it on the device (the download task's local copy, of the
     * file's full size); null while there is none.
     */
    public static File getOriginalFile(FileEntity file) {
        TaskInfo task = TaskInfo.select(file.path, TaskInfo.Direction.D.toString(), ContextBase.userId);
        if (task == null || TextUtils.isEmpty(task.local_path)) {
            return null;
        }
        File copy = new File(task.local_path);
        return copy.exists() && copy.length() == file.bytes ? copy : null;
    }

    /**
     * Frees the memory the images fetched for a screen of context took (Glide's memory cache, where
     * images of every size class sizeType stay).
     */
    public static void release(int sizeType, Context context) {
        Glide.get(context).clearMemory();
    }
}
