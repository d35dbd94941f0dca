/*
 * Derived cache key for a pair of double dividers. It is the only key here whose constructor can
 * take a parent CacheKey, so it can sit at the end of a chain. Equality needs equal parents, per
 * CacheKey.equals, and equal dividers by DoubleUtil.areEqual.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.DoubleUtil;

public class ShrinkedCacheKey extends CacheKey {
    private final double widthDivider;
    private final double heightDivider;

    public ShrinkedCacheKey(double widthDivider, double heightDivider) {
        this.widthDivider = widthDivider;
        this.heightDivider = heightDivider;
    }

    public ShrinkedCacheKey(CacheKey parent, double widthDivider, double heightDivider) {
        super(parent);
        this.widthDivider = widthDivider;
        this.heightDivider = heightDivider;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        ShrinkedCacheKey other = TypeHelper.as(obj, ShrinkedCacheKey.class);
        if (other == null) {
            return false;
        }

        // super.equals compares the parent chains: it is true when both keys are parentless and
        // false when only one has a parent.
        return super.equals(obj) &&
                DoubleUtil.areEqual(this.widthDivider, other.widthDivider) &&
                DoubleUtil.areEqual(this.heightDivider, other.heightDivider);
    }

    @Override
    public int hashCode() {
        // Both divider hashes are mixed with the usual seed and factor. The parent hash added last
        // is 0 for a parentless key.
        int hash = -324743029;
        hash += DoubleUtil.doubleHash(this.widthDivider);
        hash *= 486187739;
        hash += DoubleUtil.doubleHash(this.heightDivider);
        hash *= 486187739;
        hash += super.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return StringUtil.format("{0}ImageCacheDerivedShrinkedKey, widthDivider: {1}, heightDivider: {2}",
                super.toString(),
                this.widthDivider, this.heightDivider);
    }
}
