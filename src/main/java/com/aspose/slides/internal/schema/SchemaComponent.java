package com.aspose.slides.internal.schema;

/**
 * The annotation (appinfo and documentation) of a schema component. NamedSchemaItem keeps one; a
 * SchemaContext adds each of its own to its items.
 */
public class SchemaComponent extends SchemaObject {
}
