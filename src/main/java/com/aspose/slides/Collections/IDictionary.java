/*
 * Keyed collection contract: entries are read, written, added and removed by key, and the keys and
 * values are exposed as separate collections.
 */
package com.aspose.slides.Collections;

/**
 * Non-generic dictionary from keys to values.
 */
public interface IDictionary extends ICollection
{
    Object get_Item(Object key);

    void set_Item(Object key, Object value);

    void addItem(Object key, Object value);

    boolean contains(Object key);

    void removeItem(Object key);

    void clear();

    ICollection getKeys();

    ICollection getValues();
}
