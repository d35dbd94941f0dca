package com.aspose.slides;

/**
 * Base of the per-shape data kept beside a shape; holds the shape's id (0 while unassigned).
 */
public class GeometryShapeBase
{
	private long id;

	GeometryShapeBase()
	{
	}

	final long getId()
	{
		return id;
	}

	final void setId(long value)
	{
		id = value;
	}

	final long getShapeId()
	{
		return id;
	}
}
