/*
 * Keeps bitmaps in memory, keyed by a URL string, in up to four independent LRU caches chosen by
 * an integer type. getInstance builds one cache per type on first use. getBitmap and putBitmap
 * then read and write that instance's LruCache while holding a per-instance lock. Entries are
 * weighed in bytes against a budget taken from the device's memory class, and bitmaps evicted for
 * space are recycled, which is why reads hand back copies. Each method first asks PatchProxy and
 * returns its result instead when the call reports itself as supported.
 */
package com.zalsatec.baseutil.image.imgPrivate;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.zalsatec.baselibrary.ContextBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImageMemoryCache {
    private LruCache<String, Bitmap> bitmapCache;
    private final byte[] lock = new byte[0];
    private static ImageMemoryCache defaultInstance;
    private static ImageMemoryCache typeOneInstance;
    private static ImageMemoryCache typeTwoInstance;
    private static ImageMemoryCache otherInstance;

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageMemoryCache() {
        // The memory class is in megabytes. For example, 256 gives 256 / 4 = 64, so maxSize is 64
        // × 1,048,576 = 67,108,864 bytes, and integer division turns 130 into 32. Each instance
        // computes its own budget, so the four caches together can hold up to four such budgets.
        int maxMemory = ((ActivityManager) ContextBase.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // a quarter of the app's memory class, in bytes
        int maxSize = 1024 * 1024 * (maxMemory / 4);
        // LruCache is used raw here, so the cache calls the Object-typed overrides below, which
        // cast to String and Bitmap and delegate to the typed helpers.
        bitmapCache = new LruCache(maxSize) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public int sizeOf(@NonNull String key, @NonNull Bitmap bitmap) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, bitmap}, this, changeQuickRedirect, false, 1921, new Class[]{String.class, Bitmap.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }
                // Weight is the bitmap's byte size, in the same units as the budget. For example,
                // a 100 × 100 ARGB_8888 bitmap has 400 row bytes and weighs 40,000.
                return bitmap != null ? bitmap.getRowBytes() * bitmap.getHeight() : 0;
            }

            // only bitmaps evicted for space are recycled
            public void onBitmapRemoved(boolean evicted, @NonNull String key, @NonNull Bitmap oldValue, Bitmap newValue) {
                if (PatchProxy.proxy(new Object[]{new Byte(evicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this, changeQuickRedirect, false, 1922, new Class[]{Boolean.TYPE, String.class, Bitmap.class, Bitmap.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An explicit remove, or a put that replaces an existing key, reports evicted as
                // false, so the re-insert in getBitmap does not recycle the bitmap it is moving.
                if (evicted && oldValue != null) {
                    oldValue.recycle();
                }
            }

            @Override
            public int sizeOf(@NonNull Object key, @NonNull Object value) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 1923, new Class[]{Object.class, Object.class}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return (int) proxyResult.result;
                }
                return sizeOf((String) key, (Bitmap) value);
            }

            @Override
            public void entryRemoved(boolean evicted, @NonNull Object key, @NonNull Object oldValue, Object newValue) {
                if (PatchProxy.proxy(new Object[]{new Byte(evicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this, changeQuickRedirect, false, 1924, new Class[]{Boolean.TYPE, Object.class, Object.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBitmapRemoved(evicted, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
            }
        };
    }

    /**
     * Types 0, 1 and 2 each get their own cache, and every other value shares a single fourth one.
     * Locking on the class makes concurrent first calls build only one instance per slot.
     */
    public static ImageMemoryCache getInstance(int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 1917, new Class[]{Integer.TYPE}, ImageMemoryCache.class);
        if (proxyResult.isSupported) {
            return (ImageMemoryCache) proxyResult.result;
        }
        synchronized (ImageMemoryCache.class) {
            switch (type) {
                case 0:
                    if (defaultInstance == null) {
                        defaultInstance = new ImageMemoryCache();
                    }
                    return defaultInstance;
                case 1:
                    if (typeOneInstance == null) {
                        typeOneInstance = new ImageMemoryCache();
                    }
                    return typeOneInstance;
                case 2:
                    if (typeTwoInstance == null) {
                        typeTwoInstance = new ImageMemoryCache();
                    }
                    return typeTwoInstance;
                default:
                    if (otherInstance == null) {
                        otherInstance = new ImageMemoryCache();
                    }
                    return otherInstance;
            }
        }
    }

    public Bitmap getBitmap(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1918, new Class[]{String.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        synchronized (lock) {
            // On a miss the lock is released and null is returned. On a hit the copy is requested
            // as non-mutable.
            Bitmap bitmap = bitmapCache.get(url);
            if (bitmap != null) {
                // re-insert so the entry counts as most recently used
                bitmapCache.remove(url);
                bitmapCache.put(url, bitmap);
                // the caller gets its own copy: the cached one is recycled once it is evicted
                return bitmap.copy(bitmap.getConfig(), false);
            }
        }
        return null;
    }

    public void putBitmap(String url, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{url, bitmap}, this, changeQuickRedirect, false, 1919, new Class[]{String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bitmap is ignored. Putting under an existing URL replaces the old entry without
        // recycling it.
        if (bitmap != null) {
            synchronized (lock) {
                bitmapCache.put(url, bitmap);
            }
        }
    }

}
