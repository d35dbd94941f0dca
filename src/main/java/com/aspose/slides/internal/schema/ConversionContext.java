package com.aspose.slides.internal.schema;

/**
 * What a value converter works for: the schema type whose values it converts.
 */
public class ConversionContext {
    private final TypeInfo type;
    private ValueConverter converter;

    public ConversionContext(TypeInfo type) {
        this.type = type;
    }

    public TypeInfo getType() {
        return type;
    }

    /** The converter of the type's values, made by the type on first use. */
    public ValueConverter getConverter() {
        if (converter == null)
            converter = ((SimpleTypeInfo) type).createConverter(this);
        return converter;
    }
}
