/*
 * Groups slides under an id and a name that are fixed at construction, while the slide list stays
 * mutable and is handed out by reference.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class SlideSection
{
    public SlideSection(long id, String name)
    {
        this.id = id;
        this.name = name;
    }

    private final long id;

    public final long getId()
    {
        return id;
    }

    private final List<IBaseSlide> slides = new List<IBaseSlide>();

    public final List<IBaseSlide> getSlides()
    {
        return slides;
    }

    private final String name;

    public final String getName()
    {
        return name;
    }
}
