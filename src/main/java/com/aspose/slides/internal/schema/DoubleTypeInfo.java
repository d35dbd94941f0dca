/*
 * Describes a simple type whose values are Decimal, supplying its type descriptors, a shared range
 * validator bounded by Decimal.MinValue and Decimal.MaxValue, ordering and parsing. tryParse runs
 * three steps in order, first normalizing the text through the validator, then parsing it as a
 * Decimal, then range-checking the result, and it returns the first exception any step reports
 * instead of throwing it.
 */
package com.aspose.slides.internal.schema;

import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

public class DoubleTypeInfo extends SimpleTypeInfo {

    private static final TypeDescriptor doubleType = TypeHelper.getTypeDescriptor(Decimal.class);
    private static final TypeDescriptor doubleArrayType = TypeHelper.getTypeDescriptor(Decimal[].class);
    /**
     * One validator instance is shared by every DoubleTypeInfo and is used both by getValidator
     * and by tryParse.
     */
    private static final ShapePathBuilder doubleMapping = new RangeValidator(Decimal.MinValue.copy(), Decimal.MaxValue.copy());

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public int getTypeCode() {
        return 14;
    }

    @Override
    public int getTypeId() {
        return 4088;
    }

    @Override
    public ShapePathBuilder getValidator() {
        return doubleMapping;
    }

    @Override
    public ValueConverter createConverter(ConversionContext context) {
        return ConverterFactory.create(context);
    }

    @Override
    public TypeDescriptor getType() {
        return doubleType;
    }

    @Override
    public TypeDescriptor getArrayType() {
        return doubleArrayType;
    }

    public int compareValues(Decimal x, Decimal y) {
        return x.compareDecimal(y);
    }

    @Override
    public int compare(Object x, Object y) {
        // Both arguments are converted to Decimal through TypeHelper first, so callers may pass
        // any value TypeHelper can convert; the sign of the result comes from compareDecimal.
        return compareValues(TypeHelper.convert(x, Decimal.class), TypeHelper.convert(y, Decimal.class));
    }

    @Override
    public RuntimeException tryParse(String s, NameTable nameTable, NamespaceResolver nsmgr, Object[] typedValue) {

        // Cleared up front so that any early return on failure leaves null, not a stale value, in
        // the caller's slot.
        typedValue[0] = null;

        // A one-element array lets parseString hand back the normalized text, which the next step
        // parses in place of the raw input.
        String[] normalizedTemp = {s};
        RuntimeException ex = doubleMapping.parseString(normalizedTemp, this);
        String normalizedString = normalizedTemp[0];
        if (ex != null)
            return ex;

        Decimal converted[] = {new Decimal()};
        ex = NameValidator.parseDecimal(normalizedString, converted);
        Decimal result = converted[0];
        if (ex != null)
            return ex;
        // Parsing can succeed while the range check still fails, so both results are checked
        // separately.
        ex = doubleMapping.checkRange(result.copy(), this);
        if (ex != null)
            return ex;

        // Only the success path writes the typed value, and null signals that no error occurred.
        typedValue[0] = result.copy();
        return null;
    }
}
