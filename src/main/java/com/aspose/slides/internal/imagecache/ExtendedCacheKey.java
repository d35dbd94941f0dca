package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.mb.for_;
import com.aspose.slides.ms.System.n;
import com.aspose.slides.ms.System.p;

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

        ExtendedCacheKey other = for_.do__15(obj, ExtendedCacheKey.class);
        if (other == null) {
            return false;
        }

        // Always parentless, so super.equals only succeeds against another parentless key, and the
        // sizes then decide.
        return super.equals(obj) &&
                n.if__4(this.width, other.width) &&
                n.if__4(this.height, other.height);
    }

    @Override
    public int hashCode() {
        // Width is mixed before height, so swapping them generally changes the hash; overflow
        // wraps in int arithmetic.
        int hash = -324743029;
        hash += n.do__7(this.width);
        hash *= 486187739;
        hash += n.do__7(this.height);
        hash *= 486187739;
        hash += super.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return p.do__34("{0}ImageCacheDerivedExtendedKey, width: {1}, height: {2}", super.toString(), this.width,
                this.height);
    }
}
