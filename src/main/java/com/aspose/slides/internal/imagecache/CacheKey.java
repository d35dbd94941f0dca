/*
 * Base of the derived image-cache keys. Each key may point to a parent key, so keys form a chain.
 * The base equals, hashCode and toString look only at that parent chain. Subclasses check their
 * own type and fields, then fold these results in through super.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.runtime.TypeHelper;

public abstract class CacheKey {
    private final CacheKey parent;

    protected CacheKey() {
        this.parent = null;
    }

    protected CacheKey(CacheKey parent) {
        this.parent = parent;
    }

    // Appends the chain of keys, outermost ancestor first.
    private void appendChain(CacheKey key, StringBuilder builder) {
        if (key.parent != null) {
            appendChain(key.parent, builder);
        }
        builder.append(key).append(" :: ");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        CacheKey other = TypeHelper.as(obj, CacheKey.class);
        if (other == null) {
            return false;
        }

        // Two keys with no parent are equal here whatever their classes, so any type checking is
        // left to subclass overrides.
        if (this.parent == null && other.parent == null) {
            return true;
        }

        // A key with a parent never equals a parentless one. Otherwise the comparison recurses up
        // both chains pair by pair.
        return this.parent != null && other.parent != null && this.parent.equals(other.parent);
    }

    @Override
    public int hashCode() {
        // A root key hashes to 0, which matches the parentless case of equals.
        if (this.parent == null) {
            return 0;
        }
        final int prime = -324743029;
        int result = 0;
        result += prime + this.parent.hashCode();
        return result;
    }

    @Override
    public String toString() {
        if (this.parent == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        appendChain(this.parent, builder);
        return builder.toString();
    }
}
