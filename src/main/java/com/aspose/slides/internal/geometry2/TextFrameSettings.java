/*
 * Holds text frame layout settings: four inset values and a column count, each replaceable through
 * its setter. The no-argument constructor starts with 50 on each inset and 3 columns. copy builds
 * a new instance from insets.copy() and the column count, then passes it to copyTo.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;

public final class TextFrameSettings extends ShapeNode
{
    public TextFrameSettings()
    {
        super(1);
        setInsets(new Extents(50.0, 50.0, 50.0, 50.0));
        setColumns(3);
    }

    public TextFrameSettings(Extents insets, int columns)
    {
        super(1);
        setInsets(insets);
        setColumns(columns);
    }

    private int columns;

    public final int getColumns()
    {
        return columns;
    }

    private Extents insets;

    @Override
    public Object cloneT()
    {
        return copy();
    }

    @Override
    public CopyableGeometry copy()
    {
        final TextFrameSettings instance = new TextFrameSettings(getInsets().copy(), getColumns());
        copyTo(instance);
        return instance;
    }

    public final void setColumns(int value)
    {
        columns = value;
    }

    public final void setInsets(Extents value)
    {
        // Both constructors go through this check, so getInsets never returns null. The column
        // count has no such check and accepts zero or negative values.
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }


        insets = value;
    }

    public final Extents getInsets()
    {
        return insets;
    }

}
