/*
 * Immutable column index limited to 0 through 8, checked in the constructor, so copies are checked
 * again.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class ColumnIndex
    implements IGenericCloneable
{
    private final int value;

    public ColumnIndex(int value)
    {
        // Both ends are inclusive: 0 and 8 pass, while -1 and 9 throw ArgumentOutOfRangeException.
        if (0 > value || 8 < value)
            throw new ArgumentOutOfRangeException("value", "Value should be between 0 and 8.");

        this.value = value;
    }

    @Override
    public Object cloneT()
    {
        return copy();
    }

    public int getValue()
    {
        return value;
    }

    public ColumnIndex copy()
    {
        return new ColumnIndex(value);
    }
}
