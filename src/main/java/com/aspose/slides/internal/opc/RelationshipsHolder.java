/*
 * Holds a replaceable RelationshipCollection that VmlDrawingPart temporarily swaps for its part's
 * own while parsing.
 */
package com.aspose.slides.internal.opc;

public abstract class RelationshipsHolder extends RelationshipsSource
{
	private RelationshipCollection relationships;

	public final RelationshipCollection getRelationships()
	{
		return relationships;
	}

	public final void setRelationships(RelationshipCollection value)
	{
		relationships = value;
	}
}
