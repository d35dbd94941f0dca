/*
 * Ordered list of Match objects in which only this package can add entries; readers get the count,
 * index access and iteration in insertion order. get throws IndexOutOfBoundsException for a bad
 * index.
 */
package com.aspose.slides.internal.regex;

import java.util.ArrayList;
import java.util.Iterator;

public class MatchCollection implements Iterable<Match>
{
    private ArrayList<Match> matches = new ArrayList<>();

    public int getCount()
    {
        return matches.size();
    }

    public Match get(int index)
    {
        return matches.get(index);
    }

    void add(Match match)
    {
        matches.add(match);
    }

    @Override
    public Iterator<Match> iterator()
    {
        return matches.iterator();
    }

}
