package com.aspose.slides;

import com.aspose.slides.Collections.Generic.EqualityComparer;

/**
 * Base of the value comparers of the formatting interfaces: the same instance or two values the
 * subclass finds equal are equal, null only equals null; null hashes to 0.
 */
public abstract class ComparerBase<T, TComparer> extends EqualityComparer<T> {
    protected abstract int computeHashCode(T obj);

    protected abstract boolean isEqual(T x, T y);

    @Override
    public boolean equals(T x, T y) {
        if (x == y) {
            return true;
        }
        return x != null && y != null && isEqual(x, y);
    }

    @Override
    public int hashCode(T obj) {
        return obj == null ? 0 : computeHashCode(obj);
    }

    public int getHashCode(T obj) {
        return hashCode(obj);
    }

    public static int getObjectHashCode(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }
}
