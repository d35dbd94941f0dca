package com.aspose.slides.Collections;

/**
 * A key and its value from a non-generic dictionary.
 */
public class DictionaryEntry
{
    private final Object key;
    private final Object value;

    public DictionaryEntry(Object key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    public Object getKey()
    {
        return key;
    }

    public Object getValue()
    {
        return value;
    }
}
