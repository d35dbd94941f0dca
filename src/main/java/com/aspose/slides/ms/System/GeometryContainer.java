package com.aspose.slides.ms.System;

/**
 * A Guid under the name some callers give it (compound-file class ids, image format ids).
 */
public class GeometryContainer extends Guid
{
    public static final GeometryContainer EMPTY = new GeometryContainer();

    public GeometryContainer()
    {
    }

    public GeometryContainer(String g)
    {
        super(g);
    }

    public GeometryContainer(byte[] b)
    {
        super(b);
    }

    @Override
    public GeometryContainer copy()
    {
        GeometryContainer copy = new GeometryContainer();
        copyTo(copy);
        return copy;
    }
}
