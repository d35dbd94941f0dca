package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaInfo;

/**
 * Base whose subclasses all share one schema set; getSchemaSet is final.
 */
public abstract class UnnamedSchemaPart extends MarkupNamespaceBase {
	public static final String[] schemaFiles = {""};
	public static final SchemaInfo schemaSet = PartContentType.loadSchema(UnnamedSchemaPart.schemaFiles);

	@Override
	public final SchemaInfo getSchemaSet() {
		return schemaSet;
	}
}
