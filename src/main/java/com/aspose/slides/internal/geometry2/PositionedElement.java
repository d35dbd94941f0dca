/*
 * Base for elements that keep a 2D position, starting at (0, 0), and report their bounds through a
 * subclass.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentNullException;

public abstract class PositionedElement
{
	private Point2 position = new Point2(0.0, 0.0);

	protected PositionedElement()
	{
	}

	protected static double getDefaultValue()
	{
		return 127.0;
	}

	public final void setPosition(Point2 value)
	{
		// Null is rejected; any other point is stored as the given reference.
		if (value == null)
		{
			throw new ArgumentNullException();
		}
		this.position = value;
	}

	public abstract ShapeOptions getBounds();

	public final Point2 getPosition()
	{
		return position;
	}
}
