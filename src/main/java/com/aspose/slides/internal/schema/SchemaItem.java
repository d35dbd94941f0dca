package com.aspose.slides.internal.schema;

/**
 * The content of a simple or complex content model: the extension or restriction of its base type.
 */
public abstract class SchemaItem extends NamedSchemaItem {
}
