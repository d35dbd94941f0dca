package com.aspose.slides.internal.geometry2;

/**
 * A shape's frame as the preset geometries and the path builders hand it on: the same origin and
 * size as ShapeContext.
 */
public class ShapeFrame extends ShapeContext
{
	public ShapeFrame()
	{
	}

	public ShapeFrame(double x, double y, double width, double height)
	{
		super(x, y, width, height);
	}

	/** A frame with the origin and size of the given context. */
	public ShapeFrame(ShapeContext context)
	{
		super(context.getOrigin(), context.getSize());
	}

	/** The frame's box, from its origin to its far corner, written into box. */
	public void getBox(Box2D box)
	{
		new Box2D(getOrigin().getX(), getOrigin().getY(), getOrigin().getX() + getWidth(), getOrigin().getY() + getHeight()).copyTo(box);
	}

	@Override
	public ShapeFrame copy()
	{
		return new ShapeFrame(this);
	}
}
