package com.aspose.slides.internal.schema;

/**
 * Converts the values of one schema type (its context) to and from other forms.
 */
public class ValueConverter {
    private final ConversionContext context;

    public ValueConverter(ConversionContext context) {
        this.context = context;
    }

    public ConversionContext getContext() {
        return context;
    }
}
