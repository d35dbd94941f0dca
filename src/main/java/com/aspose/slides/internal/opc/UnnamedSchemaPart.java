package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

/**
 * Abstract base whose subclasses all share one class-level schema set. Because getSchema is final,
 * no subclass can supply its own.
 */
public abstract class UnnamedSchemaPart extends MarkupNamespaceBase {
	public static final String[] schemaFiles = {""};
	public static final SchemaSet schemaSet = PartContentType.loadSchema(UnnamedSchemaPart.schemaFiles);

	@Override
	public final SchemaSet getSchema() {
		return schemaSet;
	}
}
