package com.aspose.slides.internal.schema;

/**
 * What a value converter works for: the schema type whose values it converts.
 */
public class ConversionContext {
    private final TypeInfo type;

    public ConversionContext(TypeInfo type) {
        this.type = type;
    }
}
