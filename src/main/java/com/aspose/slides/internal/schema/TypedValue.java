package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.TypeDescriptor;

/**
 * An atomic value with the schema type it belongs to; its other forms come from that type's
 * converter.
 */
public class TypedValue extends ValueItem {
    private final ConversionContext type;
    private final Object value;

    public TypedValue(ConversionContext type, Object value) {
        this.type = type;
        this.value = value;
    }

    private BaseValueConverter converter() {
        return (BaseValueConverter) type.getConverter();
    }

    @Override
    public String getString() {
        return converter().objectToString(value, null);
    }

    @Override
    public double getDouble() {
        return converter().doubleFromObject(value);
    }

    @Override
    public Object getValue(TypeDescriptor destinationType) {
        return converter().objectToTarget(value, destinationType, null);
    }
}
