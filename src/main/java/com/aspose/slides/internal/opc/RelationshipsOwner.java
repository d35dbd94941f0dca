/*
 * Pairs a fixed OpcPackage with a replaceable RelationshipCollection; VmlDrawingPart swaps in its
 * part's collection in beginWriting and puts the saved one back in endWriting.
 */
package com.aspose.slides.internal.opc;

public abstract class RelationshipsOwner extends PartSource
{
	private final OpcPackage owner;

	public RelationshipsOwner(OpcPackage owner)
	{
		this.owner = owner;
	}

	private RelationshipCollection relationships;

	public RelationshipCollection getRelationships()
	{
		return relationships;
	}

	public void setRelationships(RelationshipCollection value)
	{
		relationships = value;
	}

	public OpcPackage getOwner()
	{
		return owner;
	}
}
