/*
 * Derived cache key for a float width and height. Its only constructor leaves the parent null, so
 * the chain part of equals, hashCode and toString is always the parentless case.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class CroppedCacheKey extends CacheKey {
    private final float width;
    private final float height;

    public CroppedCacheKey(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        CroppedCacheKey other = TypeHelper.as(obj, CroppedCacheKey.class);
        if (other == null) {
            return false;
        }

        // super.equals is true here whenever the other key is also parentless. The sizes are
        // compared with SingleUtil.equalsSingle rather than ==.
        return super.equals(obj) &&
                SingleUtil.equalsSingle(this.width, other.width) &&
                SingleUtil.equalsSingle(this.height, other.height);
    }

    @Override
    public int hashCode() {
        // The hash is ((seed + h(width)) * 486187739 + h(height)) * 486187739 + super hash,
        // computed in wrapping int arithmetic. The super hash is 0 because this key has no parent.
        int hash = -324743029;
        hash += SingleUtil.getHashCode(this.width);
        hash *= 486187739;
        hash += SingleUtil.getHashCode(this.height);
        hash *= 486187739;
        hash += super.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return StringUtil.format("{0}ImageCacheDerivedCroppedKey, width: {1}, height: {2}", super.toString(),
                this.width, this.height);
    }
}
