package com.aspose.slides.internal.emfplusobjects;

/**
 * An EMF+ rectangle of four floats: x, y, width and height.
 */
public class Rectangle extends com.aspose.slides.internal.geometry.RectF
{
	public Rectangle(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}
}
