package com.aspose.slides.Collections.Generic;

public interface IGenericDictionary<TKey, TValue> extends IGenericCollection<KeyValuePair<TKey, TValue>>
{
    TValue get_Item(TKey key);

    void set_Item(TKey key, TValue value);

    IGenericCollection<TKey> getKeys();

    IGenericCollection<TValue> getValues();

    boolean containsKey(TKey key);

    void addItem(TKey key, TValue value);

    boolean removeItemByKey(TKey key);

    /**
     * Puts the value found for key into value[0] (the type's default when missing) and tells
     * whether the key was found.
     */
    boolean tryGetValue(TKey key, Object[] value);
}
