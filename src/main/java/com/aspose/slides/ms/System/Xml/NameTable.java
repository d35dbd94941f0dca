package com.aspose.slides.ms.System.Xml;

import java.util.HashMap;

/**
 * Keeps one shared instance of each name, so names read from a document can be compared by
 * reference.
 */
public class NameTable
{
    private final HashMap<String, String> names = new HashMap<String, String>();

    /**
     * The table's instance of name, added when new.
     */
    public String add(String name)
    {
        if (name == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("name");
        String existing = names.putIfAbsent(name, name);
        return existing == null ? name : existing;
    }

    /**
     * The table's instance of name, or null when it was never added.
     */
    public String get(String name)
    {
        if (name == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("name");
        return names.get(name);
    }
}
