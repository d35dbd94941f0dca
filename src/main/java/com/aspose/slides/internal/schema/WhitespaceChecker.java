package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.Decimal;

/**
 * Facets checker of a built-in type without numeric bounds (strings, dates and times): only the
 * whitespace step applies, and no decimal value is out of its range.
 */
public class WhitespaceChecker extends ShapePathBuilder {
    @Override
    public RuntimeException checkRange(Decimal value, TypeInfo type) {
        return null;
    }
}
