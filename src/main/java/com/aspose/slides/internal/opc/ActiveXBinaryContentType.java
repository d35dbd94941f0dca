/*
 * Describes binary ActiveX control parts: their media type string, the relationship type that
 * links to them, and that they sit inside the package rather than being external targets.
 */
package com.aspose.slides.internal.opc;

public class ActiveXBinaryContentType extends BinaryContentType
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/activeXControlBinary");


	@Override
	public String getContentType()
	{
		return "application/vnd.ms-office.activeX";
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
