package com.aspose.slides.internal.schema;

/**
 * A type definition of a schema, simple or complex; a derived datatype is made for one.
 */
public abstract class SchemaTypeBase extends NamedSchemaItem {
}
