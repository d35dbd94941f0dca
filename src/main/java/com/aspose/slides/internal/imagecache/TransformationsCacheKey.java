/*
 * Derived cache key named by a single string tag and no parent; keys whose tags are equal by
 * StringUtil.equals are equal.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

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

        TransformationsCacheKey other = TypeHelper.as(obj, TransformationsCacheKey.class);
        if (other == null) {
            return false;
        }

        return super.equals(obj) &&
                StringUtil.equals(this.tag, other.tag);
    }

    @Override
    public int hashCode() {
        int hash = -324743029;
        // A null tag makes this call throw NullPointerException, so callers must pass a non-null
        // tag for the key to be hashed.
        hash += this.tag.hashCode();
        hash *= 486187739;
        hash += super.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return StringUtil.format("{0}ImageCacheDerivedTransformationsKey, tag: {1}", super.toString(), this.tag);
    }
}
