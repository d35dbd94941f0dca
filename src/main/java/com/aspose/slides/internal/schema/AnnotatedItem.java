package com.aspose.slides.internal.schema;

/**
 * A simple or complex content model: it holds one SchemaItem, the derivation of its base type.
 */
public abstract class AnnotatedItem extends NamedSchemaItem {
    public abstract SchemaItem getParentItem();

    public abstract void setParentItem(SchemaItem value);
}
