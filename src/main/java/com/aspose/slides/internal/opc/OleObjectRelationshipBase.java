/*
 * Base for OLE object relationships; every instance returns one shared RelationshipType created
 * once statically.
 */
package com.aspose.slides.internal.opc;

public abstract class OleObjectRelationshipBase extends RelationshipBase
{
	public static final RelationshipType oleObjectType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
	@Override
	public RelationshipType getRelationshipType()
	{
		return oleObjectType;
	}
}
