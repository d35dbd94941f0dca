/*
 * Ordered list of at most 32 tab stops, each stored as the copy() of the one passed in. copy
 * builds a new list through the private constructor, which reinserts every stop through addStop.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class TabStopList implements IGenericCloneable
{
    private final List<TabStop> stops = new List<TabStop>();

    /**
     * Going through addStop copies each stop again and keeps the 32-stop check.
     */
    private TabStopList(TabStopList list)
    {
        for (TabStop stop : list.stops)
        {
            addStop(stop);
        }
    }

    @Override
    public Object cloneT()
    {
        return copy();
    }

    public TabStopList copy()
    {
        return new TabStopList(this);
    }

    public void addStop(TabStop tabStop)
    {
        if (tabStop == null)
        {
            throw new ArgumentNullException("tabStop");
        }

        // Up to 32 stops are allowed, and adding a 33rd throws TabStopLimitException.
        if (stops.size() == 32)
        {
            throw new TabStopLimitException("Too many tab stops");
        }

        // The list holds tabStop.copy(), not the caller's argument.
        stops.addItem(tabStop.copy());
    }
}
