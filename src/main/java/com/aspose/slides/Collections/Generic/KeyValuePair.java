/*
 * Pair of a key and a value, with equality and hash over both parts, copied through copy, Clone or
 * CloneTo. The key and value themselves are shared by the copies.
 */
package com.aspose.slides.Collections.Generic;

import com.aspose.slides.internal.runtime.Struct;

/**
 * A key and its value, copied as a value.
 */
public class KeyValuePair<TKey, TValue> extends Struct
{
    private TKey key;
    private TValue value;

    /**
     * Both parts stay null.
     */
    public KeyValuePair()
    {
    }

    public KeyValuePair(TKey key, TValue value)
    {
        this.key = key;
        this.value = value;
    }

    public TKey getKey()
    {
        return key;
    }

    public TValue getValue()
    {
        return value;
    }

    public KeyValuePair<TKey, TValue> copy()
    {
        return new KeyValuePair<TKey, TValue>(key, value);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void CloneTo(Object target)
    {
        // The target has to be a KeyValuePair; anything else throws ClassCastException.
        KeyValuePair<TKey, TValue> other = (KeyValuePair<TKey, TValue>) target;
        other.key = key;
        other.value = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof KeyValuePair))
            return false;
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
        // Matches any KeyValuePair whose key and value are equal by equals, whatever its type
        // arguments; null equals only null.
        return (key == null ? other.key == null : key.equals(other.key))
            && (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode()
    {
        // Consistent with equals: key hash k and value hash v give k * 31 + v, and null counts as
        // 0.
        return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString()
    {
        return "[" + key + ", " + value + "]";
    }
}
