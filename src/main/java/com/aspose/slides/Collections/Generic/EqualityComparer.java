package com.aspose.slides.Collections.Generic;

/**
 * Equality comparer; the default one uses equals and hashCode of the values, null equal only to
 * null and hashed to 0.
 */
public abstract class EqualityComparer<T> implements IGenericEqualityComparer<T>
{
    private static final EqualityComparer<Object> DEFAULT = new DefaultComparer<Object>();

    /**
     * Compares with equals and hashes with hashCode; null equals only null and hashes to 0.
     */
    public static class DefaultComparer<T> extends EqualityComparer<T>
    {
        @Override
        public boolean equals(T x, T y)
        {
            return x == null ? y == null : x.equals(y);
        }

        @Override
        public int hashCode(T obj)
        {
            return obj == null ? 0 : obj.hashCode();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> EqualityComparer<T> getDefault()
    {
        return (EqualityComparer<T>) DEFAULT;
    }

    public abstract boolean equals(T x, T y);

    public abstract int hashCode(T obj);

    @Override
    public boolean equalsT(T x, T y)
    {
        return equals(x, y);
    }

    @Override
    public int hashCodeT(T obj)
    {
        return hashCode(obj);
    }
}
