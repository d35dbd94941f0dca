/*
 * Caches built patterns so that an identical image brush drawn under the same matrix can reuse one
 * PDF pattern. Each lookup builds a key from the brush and the matrix, and only image brushes,
 * type code 2, can produce one; every other type throws NotSupportedException from add, contains
 * and get. An image key reduces the brush data, bounds, opacity, both matrices, render mode and
 * colours to one integer, and keys match by that integer alone. Callers should check isSupported
 * before any other call.
 */
package com.aspose.slides.internal.pattern;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.colors.ColorEntry;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.BrushType;
import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.drawing.PdfMatrix;
import com.aspose.slides.internal.filters.ByteTransformer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Represents pattern cache.
/// </summary>
public class PatternCache {
    /**
     * Maps each key to an entry that holds the same key together with its pattern.
     */
    private final Dictionary<PatternCache.CacheKey, PatternCache.CacheEntry> entries
            = new Dictionary<PatternCache.CacheKey, PatternCache.CacheEntry>();

    /// <summary>
    /// Gets a value indicating whether brush is supported for caching.
    /// </summary>
    /// <param name="brush">Brush.</param>
    /// <returns><c>true</c> if brush is supported for caching; otherwise, <c>false</c>.</returns>
    public static boolean isSupported(Brush brush) {
        // Used as the guard before contains, get or add, since each of them throws for unsupported
        // brushes.
        return 2 == brush.getType();
    }

    /**
     * A fresh key is built on every call, so each lookup repeats the full pass over the image
     * data.
     */
    private static PatternCache.CacheKey createKey(Brush brush, PdfMatrix matrix) {
        switch (brush.getType()) {
            // image brush
            case 2:
                return new PatternCache.ImageCacheKey((ImageBrush) brush, matrix);
            default:
                throw new NotSupportedException(StringUtil.format("{0} is not supported for caching.",
                        EnumHelper.getName(BrushType.class, brush.getType())));
        }
    }

    /// <summary>
    /// Clears this instance.
    /// </summary>
    public final void clear() {
        this.entries.clear();
    }

    /// <summary>
    /// Adds the specified brush and pattern to the cache.
    /// </summary>
    /// <param name="brush">Brush.</param>
    /// <param name="pattern">Pattern.</param>
    /// <param name="matrix">PDF matrix.</param>
    public final void add(Brush brush, AbstractPattern pattern, PdfMatrix matrix) {
        // Adding a brush whose key is already present throws ArgumentException, so callers are
        // expected to check contains first.
        switch (brush.getType()) {
            // image brush
            case 2:
                CacheKey key = createKey(brush, matrix);
                if (this.entries.containsKey(key)) {
                    throw new ArgumentException("An element with the same key already exists.");
                }

                this.entries.addItem(key, new CacheEntry(key, pattern));
                break;

            default:
                throw new NotSupportedException(StringUtil.format("{0} is not supported for caching.",
                        EnumHelper.getName(BrushType.class, brush.getType())));
        }
    }

    /// <summary>
    /// Determines whether cache contains value for the specified brush and matrix.
    /// </summary>
    /// <param name="brush">Brush.</param>
    /// <param name="matrix">PDF matrix.</param>
    /// <returns><c>true</c> if cache contains value for the specified brush and matrix; otherwise, <c>false</c>.</returns>
    public final boolean contains(Brush brush, PdfMatrix matrix) {
        // Throws NotSupportedException rather than returning false for a brush that is not an
        // image brush.
        return this.entries.containsKey(createKey(brush, matrix));
    }

    /// <summary>
    /// Gets pattern from cache for the specified brush and matrix.
    /// </summary>
    /// <param name="brush">Brush.</param>
    /// <param name="matrix">PDF matrix.</param>
    /// <returns>Pattern.</returns>
    public final AbstractPattern get(Brush brush, PdfMatrix matrix) {
        // Returns null when no entry matches the brush and matrix.
        CacheKey key = createKey(brush, matrix);
        CacheEntry[] found = {null};
        boolean exists = this.entries.tryGetValue(key, found);
        CacheEntry e = found[0];

        if (exists) {
            return e.getValue();
        }

        return null;
    }

    /**
     * Computes its whole hash once in the constructor; equals and hashCode then only compare or
     * return that number.
     */
    public static class ImageCacheKey extends CacheKey {
        private ImageBrush image;
        private int hash;

        public ImageCacheKey(ImageBrush image, PdfMatrix matrix) {
            super();
            this.image = image;

            int b = image.getBounds().hashCode();
            int i = 137;
            ByteTransformer transformer = new ByteTransformer();

            // Folds every byte of the transformed image data into i with i = i * 13 ^ byte; for
            // example bytes 1 and 2 give 137 * 13 = 1781, 1781 ^ 1 = 1780, then 1780 * 13 = 23140,
            // 23140 ^ 2 = 23142; int overflow simply wraps.
            try {
                byte[] transformedData = transformer.transform(image.getData());
                for (byte bb : transformedData) {
                    i = i * 13 ^ ByteHelper.toUnsigned(bb);
                }
            } finally {
                transformer.dispose();
            }

            int op = SingleUtil.getHashCode(image.getOpacity());
            int m = image.getMatrix().hashCode();
            int om = matrix.hashCode();
            int rm = EnumHelper.getHashCode(image.getRenderMode());
            // A null colour list contributes -1, so it hashes differently from an empty list,
            // which contributes 137.
            int col = -1;
            if (image.getColors() != null) {
                col = 137;
                for (ColorEntry color : image.getColors()) {
                    col = col * 13 ^ color.hashCode();
                }
            }
            // Combines the seven parts in a fixed order with the same multiply-and-xor step, so
            // swapping two parts generally changes the result.
            hash = 137;
            hash = hash * 13 ^ b;
            hash = hash * 13 ^ i;
            hash = hash * 13 ^ op;
            hash = hash * 13 ^ m;
            hash = hash * 13 ^ om;
            hash = hash * 13 ^ rm;
            hash = hash * 13 ^ col;
        }

        @Override
        protected boolean matchesKey(CacheKey other) {
            PatternCache.ImageCacheKey im = TypeHelper.tryCast(other, PatternCache.ImageCacheKey.class);
            if (ObjectHelper.referenceEquals(null, im)) {
                return false;
            }

            // Keys match when both are image keys and their stored hashes are equal; the brush
            // data itself is not compared again.
            return Int32Helper.valuesEqual(this.hash, im.hash);
        }

        @Override
        public int hashCode() {
            return this.hash;
        }
    }

    /// <summary>
    /// Represents cache key.
    /// </summary>
    public static abstract class CacheKey {
        /**
         * Private, so only classes nested in PatternCache can extend it.
         */
        private CacheKey() {
        }

        protected abstract boolean matchesKey(PatternCache.CacheKey other);

        @Override
        public boolean equals(Object obj) {
            // tryCast yields null for anything that is not a key, and matchesKey then returns
            // false.
            PatternCache.CacheKey other = TypeHelper.tryCast(obj, PatternCache.CacheKey.class);
            return this.matchesKey(other);
        }
    }

    /// <summary>
    /// Represents cache entry.
    /// </summary>
    public static class CacheEntry {
        private CacheKey key;
        private AbstractPattern value;

        public CacheEntry(CacheKey reference, AbstractPattern value) {
            this.key = reference;
            this.value = value;
        }

        /// <summary>
        /// Gets the value.
        /// </summary>
        /// <value>The value.</value>
        public final AbstractPattern getValue() {
            return this.value;
        }

        /**
         * Accepts either a bare key or another entry and compares keys, so an entry can be matched
         * against a key directly.
         */
        @Override
        public boolean equals(Object obj) {
            PatternCache.CacheKey key = TypeHelper.tryCast(obj, PatternCache.CacheKey.class);
            if (!ObjectHelper.referenceEquals(null, key)) {
                return this.getKey().equals(key);
            }

            PatternCache.CacheEntry entry = TypeHelper.tryCast(obj, PatternCache.CacheEntry.class);
            if (!ObjectHelper.referenceEquals(null, entry)) {
                return this.getKey().equals(entry.getKey());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.key.hashCode();
        }

        /// <summary>
        /// Gets the key.
        /// </summary>
        /// <value>The key.</value>
        public final CacheKey getKey() {
            return this.key;
        }
    }
}
