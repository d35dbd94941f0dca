package com.aspose.slides.internal.schema;

/**
 * Makes the value converter of a schema type.
 */
public final class ConverterFactory {
    private ConverterFactory() {
    }

    public static ValueConverter create(ConversionContext context) {
        return new ValueConverter(context);
    }
}
