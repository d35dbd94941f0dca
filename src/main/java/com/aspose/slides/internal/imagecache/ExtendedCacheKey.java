/*
 * Derived cache key carrying a float width and height and no parent. It matches CroppedCacheKey
 * field for field but is a separate class, so an extended key and a cropped key with the same
 * sizes never compare equal: each equals rejects the other's type.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class ExtendedCacheKey extends CacheKey {
    private final float width;
    private final float height;

    public ExtendedCacheKey(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        ExtendedCacheKey other = TypeHelper.as(obj, ExtendedCacheKey.class);
        if (other == null) {
            return false;
        }

        // Floats go through SingleUtil.equalsSingle. The parent check in super always passes,
        // because both sides are parentless.
        return super.equals(obj) &&
                SingleUtil.equalsSingle(this.width, other.width) &&
                SingleUtil.equalsSingle(this.height, other.height);
    }

    @Override
    public int hashCode() {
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
        return StringUtil.format("{0}ImageCacheDerivedExtendedKey, width: {1}, height: {2}", super.toString(), this.width,
                this.height);
    }
}
