/*
 * Wraps a LinkedHashMap of string pairs, so keys iterate in first-insertion order, and setting an
 * existing key again keeps its place.
 */
package com.aspose.slides.Collections.Specialized;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Strings by string key, in insertion order.
 */
public class StringDictionary
{
    private final Map<String, String> items = new LinkedHashMap<String, String>();

    public int getCount()
    {
        return items.size();
    }

    public Set<String> getKeys()
    {
        // This is the map's live key view, so later changes to the dictionary show through it.
        return items.keySet();
    }

    public String get_Item(String key)
    {
        // Null for a key that is not present.
        return items.get(key);
    }

    public void set_Item(String key, String value)
    {
        items.put(key, value);
    }
}
