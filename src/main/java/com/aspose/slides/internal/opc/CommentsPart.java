package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaInfo;

/**
 * Base for comment parts; all of them share the pml-comments.xsd schema set.
 */
public abstract class CommentsPart extends OpcPartBase  {
	public static final String[] schemaFiles = {"pml-comments.xsd"};
	public static final SchemaInfo schemaSet = PartContentType.loadSchema(CommentsPart.schemaFiles);

	@Override
	public final SchemaInfo getSchemaSet() {
		return schemaSet;
	}
}
