/*
 * Holds nine optional border property sets plus an optional frame property set, and copies them
 * member by member. Both copy and cloneT build the new set through the private copy constructor.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public final class BorderSet implements IGenericCloneable
{
    /**
     * The array is fixed at nine slots, and empty slots stay null.
     */
    private final ShapeProperties[] borders = new ShapeProperties[9];

    private ShapeProperties frame;

    public BorderSet()
    {
    }

    private BorderSet(BorderSet info)
    {
        // Each non-null entry is replaced by its copy() result, and null entries stay null in the
        // new set.
        frame = info.frame != null ? info.frame.copy() : null;
        for (int i = 0; i < borders.length; i++)
        {
            ShapeProperties bord = info.borders[i];
            if (bord != null)
            {
                borders[i] = bord.copy();
            }
        }
    }

    @Override
    public Object cloneT()
    {
        return copy();
    }

    public BorderSet copy()
    {
        return new BorderSet(this);
    }
}
