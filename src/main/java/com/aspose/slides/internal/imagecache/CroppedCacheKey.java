package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.mb.for_;
import com.aspose.slides.ms.System.n;
import com.aspose.slides.ms.System.p;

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

        CroppedCacheKey other = for_.do__15(obj, CroppedCacheKey.class);
        if (other == null) {
            return false;
        }

        // super.equals compares parent chains; this key is always built without a parent, so that
        // check passes whenever the other key has none either.
        return super.equals(obj) &&
                n.if__4(this.width, other.width) &&
                n.if__4(this.height, other.height);
    }

    @Override
    public int hashCode() {
        // Seed -324743029 and multiplier 486187739 combine width, height and the base hash in that
        // order; int overflow wraps silently.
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
        return p.do__34("{0}ImageCacheDerivedCroppedKey, width: {1}, height: {2}", super.toString(),
                this.width, this.height);
    }
}
