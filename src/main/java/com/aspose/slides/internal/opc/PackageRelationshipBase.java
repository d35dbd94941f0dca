/*
 * Base for package relationships; every instance returns one shared RelationshipType created once
 * statically.
 */
package com.aspose.slides.internal.opc;

public abstract class PackageRelationshipBase extends RelationshipBase
{
	public static final RelationshipType packageType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
	@Override
	public RelationshipType getRelationshipType()
	{
		return packageType;
	}
}
