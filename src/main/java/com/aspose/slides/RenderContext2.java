package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;

/**
 *     The context object of drawing routines.
 */
public final class RenderContext2 {
    /**
     *     Creates instance of context object.
     */
    public RenderContext2(IBaseSlide slide,
                          com.aspose.slides.internal.cache2.LruCache2<com.aspose.slides.internal.imagecache.ImageCacheKey, com.aspose.slides.internal.imagecache.CacheValue> palette,
                          RenderSettings2 settings) {
        this.slide = slide;
        this.palette = palette;
        visible = settings.visible;
        warningCallback = settings.warningCallback;
        width = settings.width;
        enabled = settings.enabled;
        selected = settings.selected;
        // Only the low 8 bits of the settings index are kept. For example, 300 becomes 44 and -1
        // becomes 255.
        index = settings.index & 255;
        scale = settings.scale;
        lineCount = settings.lineCount;
        locked = settings.locked;
        renderer = settings.renderer;

        // A null renderer or formatter in the settings is replaced by a shared default instance.
        // The formatter is therefore never null, and the renderer is null only if setRenderer is
        // later given null.
        if (renderer == null)
            renderer = ShapeOrderComparer.INSTANCE;

        formatter = settings.formatter;

        if (formatter == null)
            formatter = EmptyShapeListener.INSTANCE;
    }

    /**
     * The current {@link IHyperlink}
     */
    private IHyperlink hyperlink;

    /**
     * Gets the current index.
     */
    public final int getIndex() {
        return this.index;
    }

    /**
     * Gets the current scale
     */
    public final float getScale() {
        return this.scale;
    }

    /**
     * Gets the current {@link IShapeCounter}
     */
    public final IShapeCounter getRenderer() {
        return this.renderer;
    }

    /**
     * Gets the current {@link IShapeTextHandler}
     */
    public final IShapeTextHandler getFormatter() {
        return this.formatter;
    }

    /**
     * Gets the current slide.
     */
    public final IBaseSlide getSlide() {
        return this.slide;
    }

    /**
     * Find key by object.
     *
     * @param source Image source object
     * @return The key of image or null.
     */
    public final com.aspose.slides.internal.imagecache.ImageCacheKey findColorKey(com.aspose.slides.internal.drawing.ImageSource source) {
        // Matches by reference identity, not equality, and skips entries without a source. Returns
        // null when no entry holds this exact source object.
        for (KeyValuePair<com.aspose.slides.internal.imagecache.ImageCacheKey, com.aspose.slides.internal.imagecache.CacheValue> kvp : this.palette.toDictionary()) {
            if (kvp.getValue().hasSource() && com.aspose.slides.ms.System.ObjectHelper.referenceEquals(source, kvp.getValue().getSource())) {
                return kvp.getKey();
            }
        }

        return null;
    }

    /**
     * Sets the current {@link IHyperlink}
     *
     * @param hyperlink
     */
    public final void setHyperlink(IHyperlink hyperlink) {
        this.hyperlink = hyperlink;
    }

    /**
     * Stores a copy of the given cache object.
     */
    public final void setCache(com.aspose.slides.internal.drawing.GeometryMath geometryMath) {
        cache = geometryMath.copy();
    }

    /**
     * Sets the current renderer.
     */
    public final void setRenderer(IShapeCounter renderer) {
        this.renderer = renderer;
    }

    /**
     * Returns the current {@link IHyperlink}
     */
    public final IHyperlink getHyperlink() {
        return this.hyperlink;
    }

    /**
     * Gets the enabled flag.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Gets the line count.
     */
    public final int getLineCount() {
        return this.lineCount;
    }

    /**
     * Gets the visible flag.
     */
    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * Gets the selected flag.
     */
    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Gets the locking flag.
     */
    public final boolean isLocked() {
        return this.locked;
    }

    /**
     * Gets the current width.
     */
    public final float getWidth() {
        return this.width;
    }

    /**
     * Gets palette collection.
     */
    public final com.aspose.slides.internal.cache2.LruCache2<com.aspose.slides.internal.imagecache.ImageCacheKey, com.aspose.slides.internal.imagecache.CacheValue> getPalette() {
        return this.palette;
    }

    /**
     * Gets a copy of the cache object.
     */
    public final com.aspose.slides.internal.drawing.GeometryMath getCacheLocked() {
        return this.cache.copy();
    }

    /**
     * Returns the palette entry for the key only if it holds bytes or a source. Otherwise a new
     * value is built from the image; this includes a null context, a missing key or an empty
     * entry. The new value is not put into the palette.
     */
    static com.aspose.slides.internal.imagecache.CacheValue getOrCreateCacheValue(RenderContext2 context,
                                                                                  com.aspose.slides.internal.imagecache.ImageCacheKey key, PPImage image) {
        com.aspose.slides.internal.imagecache.CacheValue cache = null;

        if (context != null) {
            // The one-element array serves as the out parameter for tryGet. It starts as null, so
            // cache stays null if tryGet does not fill it.
            com.aspose.slides.internal.imagecache.CacheValue[] cacheOutObject = new com.aspose.slides.internal.imagecache.CacheValue[]{null};
            context.getPalette().tryGet(key, cacheOutObject);
            cache = cacheOutObject[0];
        }

        // Skip empty cache entries.
        if (cache == null || !cache.hasBytes() && !cache.hasSource()) {
            cache = new com.aspose.slides.internal.imagecache.CacheValue(image.getImageSource(), image.getBinaryData());
        }

        return cache;
    }

    /**
     * Same lookup as getOrCreateCacheValue. Returns null for a null context, a missing key, or an
     * entry with neither bytes nor a source.
     */
    static com.aspose.slides.internal.imagecache.CacheValue findCachedValue(RenderContext2 context,
                                                                            com.aspose.slides.internal.imagecache.ImageCacheKey key, PPImage image) {
        com.aspose.slides.internal.imagecache.CacheValue cache = null;

        if (context != null) {
            com.aspose.slides.internal.imagecache.CacheValue[] cacheOutObject = new com.aspose.slides.internal.imagecache.CacheValue[]{
                    null
            };
            context.getPalette().tryGet(key, cacheOutObject);
            cache = cacheOutObject[0];
        }

        // Skip empty cache entries.
        if (cache != null && (cache.hasBytes() || cache.hasSource()))
            return cache;

        return null;
    }

    /**
     * Scale factor.
     */
    private final float scale;

    /**
     * Cache object.
     */
    private com.aspose.slides.internal.drawing.GeometryMath cache = new com.aspose.slides.internal.drawing.GeometryMath();

    /**
     * Caching palette.
     */
    private final com.aspose.slides.internal.cache2.LruCache2<com.aspose.slides.internal.imagecache.ImageCacheKey, com.aspose.slides.internal.imagecache.CacheValue> palette;

    /**
     * The current slide.
     */
    private final IBaseSlide slide;

    /**
     * Value which turn on/off the visibility flag.
     */
    private final boolean visible;

    /**
     * Message dispatcher for warnings.
     */
    private final IWarningCallback warningCallback;

    /**
     * These values are copied from the settings once in the constructor and have no setters.
     */
    private final float width;

    private final boolean enabled;

    private final boolean selected;

    private final int index;

    private final int lineCount;

    private final boolean locked;
    private IShapeCounter renderer;
    private IShapeTextHandler formatter;
}
