/*
 * Base for media types: subclasses supply content and relationship types, and toString returns the
 * content type.
 */
package com.aspose.slides.internal.opc;

public abstract class MediaTypeBase
{
	public abstract String getContentType();
	public boolean read()
	{
		return true;
	}
	public abstract RelationshipType getRelationshipType();
	@Override
	public String toString()
	{
		return getContentType();
	}
}
