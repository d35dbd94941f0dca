package com.aspose.slides.internal.schema;

import com.aspose.slides.ms.System.TypeDescriptor;

/**
 * An item of typed XML data, read as text, as a double or in a Java form asked for by descriptor.
 */
public abstract class ValueItem {
    public abstract String getString();

    public abstract double getDouble();

    public abstract Object getValue(TypeDescriptor type);
}
