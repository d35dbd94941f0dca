package com.aspose.slides.internal.util;

import java.util.HashMap;

/**
 * Maps each of a fixed list of names to its position in the list, so a name read from a
 * document can pick a case in a switch. Unknown names and null give -1; a name listed twice
 * keeps its first position.
 */
public class NameIndex
{
    private final HashMap<String, Integer> positions;

    public NameIndex(String... names)
    {
        positions = new HashMap<String, Integer>(names.length * 2);
        for (int i = 0; i < names.length; i++)
            positions.putIfAbsent(names[i], i);
    }

    public int indexOf(String name)
    {
        if (name == null)
            return -1;
        Integer i = positions.get(name);
        return i == null ? -1 : i;
    }

    public int getIndex(String name) { return indexOf(name); }
    public int lookup(String name) { return indexOf(name); }
    public int get(String name) { return indexOf(name); }
    public int indexOfName(String name) { return indexOf(name); }
    public int compare(String name) { return indexOf(name); }
}
