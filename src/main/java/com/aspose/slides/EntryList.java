/*
 * Keeps a list of slide sections that can only be created inside this package and is read and
 * filled through the returned reference.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class EntryList
{
    private final List<SlideSection> items = new List<>();

    EntryList()
    {
    }

    public final List<SlideSection> getItems()
    {
        return items;
    }
}
