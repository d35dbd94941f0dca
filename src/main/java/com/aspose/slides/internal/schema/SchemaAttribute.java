package com.aspose.slides.internal.schema;

/**
 * A simple type and the datatype that reads its values.
 */
public class SchemaAttribute extends SchemaTypeBase {
    private final XsdType datatype;

    public SchemaAttribute(XsdType datatype) {
        this.datatype = datatype;
    }

    public XsdType getXsdType() {
        return datatype;
    }
}
