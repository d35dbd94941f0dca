/*
 * Describes XML ActiveX control parts: the media type, the relationship type that links to them,
 * and the schema built from schemaNames.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.schema.SchemaSet;

public class ActiveXContentType extends ControlContentTypeBase
{

	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/control");


	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.activeX+xml";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	@Override
	public SchemaSet getSchema()
	{
		return com.aspose.slides.internal.opc.ActiveXContentType.schema;
	}


	public static final String[] schemaNames = new String[] {"activeX.xsd"};

	/**
	 * Static fields initialize in textual order, so schemaNames is already set when loadSchema
	 * runs; placed above it, loadSchema would receive null.
	 */
	public static final SchemaSet schema = PartContentType.loadSchema(schemaNames);

}
