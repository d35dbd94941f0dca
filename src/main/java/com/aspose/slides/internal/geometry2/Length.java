/*
 * Immutable non-negative length up to 51206400. It is checked in the constructor and again on
 * every copy.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class Length
    implements IGenericCloneable
{
    private final double value;

    public Length(double value)
    {
        // Zero and 51206400 are accepted and any negative value throws; a NaN passes both checks.
        if (0.0 > value || 5.12064E7 < value)
            throw new ArgumentOutOfRangeException("value", "Value should be between 0 and 51206400.");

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

    public Length copy()
    {
        return new Length(value);
    }
}
