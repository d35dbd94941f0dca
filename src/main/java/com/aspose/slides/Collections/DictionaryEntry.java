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

    /**
     * A copy of the pair (the key and value themselves are shared).
     */
    @Override
    public DictionaryEntry clone()
    {
        return new DictionaryEntry(key, value);
    }
}
