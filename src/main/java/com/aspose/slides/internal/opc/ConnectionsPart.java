/*
 * Describes the spreadsheet part that holds external data connections. It supplies a fixed content
 * type and relationship type, and validates against a schema set built from
 * sml-externalConnections.xsd.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class ConnectionsPart extends TypedPart {

	public static final RelationshipType relationshipType = new RelationshipType(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections");

	public static final String[] schemaFiles = {"sml-externalConnections.xsd"};

	/**
	 * Loaded once when the class initializes; the final getSchema hands this same instance to
	 * every part object.
	 */
	public static final SchemaSet schemaSet = PartContentType.loadSchema(ConnectionsPart.schemaFiles);

	@Override
	public String getContentType() {
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml";
	}

	@Override
	public RelationshipType getRelationshipType() {
		return relationshipType;
	}

	@Override
	public final SchemaSet getSchema() {
		return schemaSet;
	}
}
