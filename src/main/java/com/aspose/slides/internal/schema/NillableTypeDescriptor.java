/*
 * Specializes DoubleParser as a nillable type that has its own type code and a validator whose
 * range runs from Decimal.Zero up to Decimal.MaxValue.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Decimal;

public class NillableTypeDescriptor extends DoubleParser {

    private static final ShapePathBuilder nillableMapping = new RangeValidator(
            Decimal.Zero.copy(), Decimal.MaxValue.copy());

    @Override
    public boolean isNillable() {
        return true;
    }

    @Override
    public ShapePathBuilder getValidator() {
        return nillableMapping;
    }

    @Override
    public int getTypeCode() {
        return 47;
    }

}
