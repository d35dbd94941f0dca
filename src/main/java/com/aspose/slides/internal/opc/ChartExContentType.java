/*
 * Describes chartEx parts: their media type, the relationship type that links to them, and the
 * schema built once at class load, with namespace prefixes from MarkupNamespaceBase.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class ChartExContentType extends MarkupNamespaceBase
{

	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2014/relationships/chartEx");


	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.chartex+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	@Override
	public SchemaSet getSchema()
	{
		return com.aspose.slides.internal.opc.ChartExContentType.schema;
	}


	public static final String[] schemaNames = new String[] {""};

	/**
	 * schemaNames must stay declared above this line, because static fields initialize in textual
	 * order.
	 */
	public static final SchemaSet schema = PartContentType.loadSchema(schemaNames);

}
