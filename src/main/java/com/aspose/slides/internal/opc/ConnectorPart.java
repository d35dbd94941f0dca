/*
 * Describes the connector drawing part. It pairs its own relationship type and content type with a
 * schema set that is loaded once when the class initializes.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class ConnectorPart extends MarkupNamespaceBase {

	public static final RelationshipType relationshipType =
			new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/downRev");

	public static final String[] schemaFiles = { "" };
	public static final SchemaSet schemaSet = PartContentType.loadSchema(ConnectorPart.schemaFiles);

	@Override
	public String getContentType() {
		return "application/vnd.ms-office.DrsConnector+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return relationshipType;
	}

	/**
	 * This method is not final, unlike the one in the typed sheet parts, so a subclass may return
	 * a different schema.
	 */
	@Override
	public SchemaSet getSchema() {
		return schemaSet;
	}
}
