package com.aspose.slides.internal.schema;

/**
 * The attribute wildcard (anyAttribute) of a complex content extension or restriction.
 */
public class SchemaModel extends NamedSchemaItem {
}
