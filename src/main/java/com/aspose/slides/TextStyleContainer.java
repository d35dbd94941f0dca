/*
 * Pairs a text builder with an initially empty list of offset and length entries; the no-argument
 * constructor makes its own builder, while the other constructor keeps the builder it is given.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;

public class TextStyleContainer
{
    private final List<OffsetLength> levels = new List<OffsetLength>();
    private final TextBuilder context;

    public TextStyleContainer()
    {
        context = new TextBuilder();
    }

    public TextStyleContainer(TextBuilder context)
    {
        this.context = context;
    }

    public final TextBuilder getContext()
    {
        return context;
    }

    public final List<OffsetLength> getLevels()
    {
        return levels;
    }
}
