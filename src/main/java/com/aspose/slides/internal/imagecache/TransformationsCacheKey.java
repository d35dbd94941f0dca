package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.mb.for_;
import com.aspose.slides.ms.System.p;

public class TransformationsCacheKey extends CacheKey {
    private final String tag;

    public TransformationsCacheKey(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        TransformationsCacheKey other = for_.do__15(obj, TransformationsCacheKey.class);
        if (other == null) {
            return false;
        }

        // Tag is the only field checked here; super.equals passes for any two parentless keys.
        return super.equals(obj) &&
                p.new__5(this.tag, other.tag);
    }

    @Override
    public int hashCode() {
        int hash = -324743029;
        // Throws NullPointerException for a null tag, so a key used in a hashed collection needs a
        // non-null tag.
        hash += this.tag.hashCode();
        hash *= 486187739;
        hash += super.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return p.do__34("{0}ImageCacheDerivedTransformationsKey, tag: {1}", super.toString(), this.tag);
    }
}
