/*
 * Describes embedded font parts: a binary media type, the relationship type that links to them,
 * and that they sit inside the package, not as external targets.
 */
package com.aspose.slides.internal.opc;

public class FontContentType extends BinaryContentType
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/font");


	@Override
	public String getContentType()
	{
		return "application/x-fontdata";
	}

	@Override
	public boolean isExternal()
	{
		return false;
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}
}
