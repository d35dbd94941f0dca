/*
 * Describes worksheet parts: their media type, the relationship type that links to them, and the
 * schema built from schemaNames once at class load.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class WorksheetContentType extends TypedPart
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");


	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	/**
	 * Being final, subclasses always report this class's schema.
	 */
	@Override
	public final SchemaSet getSchema()
	{
		return com.aspose.slides.internal.opc.WorksheetContentType.schema;
	}


	public static final String[] schemaNames = new String[] {"sml-sheet.xsd"};

	/**
	 * schemaNames is declared above this line because static fields initialize in textual order.
	 */
	public static final SchemaSet schema = PartContentType.loadSchema(schemaNames);

}
