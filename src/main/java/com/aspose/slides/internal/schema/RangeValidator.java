/*
 * Rejects a decimal value outside the two bounds fixed at construction, returning the
 * OverflowException instead of throwing it; whitespace handling comes from the base checker.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.exceptions.OverflowException;
import com.aspose.slides.ms.System.Decimal;

/**
 * Facets checker of a numeric built-in type whose values lie between two bounds, both inclusive.
 */
public class RangeValidator extends ShapePathBuilder {
    private final Decimal minValue;
    private final Decimal maxValue;

    public RangeValidator(Decimal minValue, Decimal maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public RuntimeException checkRange(Decimal value, TypeInfo type) {
        // Both bounds are allowed: with bounds 0 and 255, the value 255 passes, while 256 or -1
        // gets the error.
        if (Decimal.lessThan(value, minValue) || Decimal.greaterThan(value, maxValue)) {
            return new OverflowException("Value '" + value + "' was either too large or too small for the type (allowed "
                    + minValue + " to " + maxValue + ").");
        }
        return null;
    }
}
