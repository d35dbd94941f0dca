/*
 * Abstract base for comment parts. All subclasses share one schema set loaded from
 * pml-comments.xsd, and because getSchema is final they cannot replace it.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public abstract class CommentsPart extends OpcPartBase  {
	public static final String[] schemaFiles = {"pml-comments.xsd"};
	public static final SchemaSet schemaSet = PartContentType.loadSchema(CommentsPart.schemaFiles);

	@Override
	public final SchemaSet getSchema() {
		return schemaSet;
	}
}
