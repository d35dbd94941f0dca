/*
 * Content type given to the content-types part itself, used by ContentTypesSerializer to configure
 * its reader and to tag that part. No relationship ever targets this part, so getRelationshipType
 * throws InvalidOperationException and getContentType returns placeholder text.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.schema.SchemaSet;

public class ContentTypesPart extends PartContentType
{
	@Override
	public String getContentType()
	{
		return "not applicable";
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		throw new InvalidOperationException("not applicable");
	}

	@Override
	public SchemaSet getSchema()
	{
		return com.aspose.slides.internal.opc.ContentTypesPart.schema;
	}


	public static final String[] schemaNames = new String[] {"opc-contentTypes.xsd"};

	public static final SchemaSet schema = PartContentType.loadSchema(schemaNames);

}
