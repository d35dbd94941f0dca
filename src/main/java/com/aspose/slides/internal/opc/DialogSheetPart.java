/*
 * Describes the spreadsheet dialog sheet part, with its own content type and relationship type. It
 * validates against the same schema file list as ChartSheetPart, but makes its own loadSchema
 * call, and getSchema is final.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class DialogSheetPart extends TypedPart {

	public static final RelationshipType relationshipType = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet");

	public static final String[] schemaFiles = { "sml-sheet.xsd" };

	/**
	 * Loaded once when the class initializes; every instance returns this shared SchemaSet.
	 */
	public static final SchemaSet schemaSet = PartContentType.loadSchema(DialogSheetPart.schemaFiles);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return relationshipType;
	}

	/**
	 * Because this method is final, a subclass cannot point a dialog sheet at a different schema.
	 */
	@Override
	public final SchemaSet getSchema() {
		return schemaSet;
	}
}
