package com.aspose.slides.internal.schema;

/**
 * A simple type and the datatype that reads its values.
 */
public class SchemaAttribute extends NamedSchemaItem {
    private final TypeInfo datatype;

    public SchemaAttribute(TypeInfo datatype) {
        this.datatype = datatype;
    }

    public TypeInfo getXsdType() {
        return datatype;
    }
}
