/*
 * Immutable signed coordinate bounded to plus or minus 51206400. It is checked on construction,
 * and copy goes back through the constructor.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class Coordinate
    implements IGenericCloneable
{
    private final double value;

    public Coordinate(double value)
    {
        // The bounds are inclusive, and a NaN fails neither comparison, so it is accepted.
        if (-5.12064E7 > value || 5.12064E7 < value)
            throw new ArgumentOutOfRangeException("value", "Value should be between -51206400 and 51206400.");

        this.value = value;
    }

    @Override
    public Object cloneT()
    {
        return copy();
    }

    public double getValue()
    {
        return value;
    }

    public Coordinate copy()
    {
        return new Coordinate(value);
    }
}
