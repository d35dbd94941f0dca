/*
 * Maps x and y values to fractions of a bounding box, taken from a given box or from the union of
 * several shapes' bounds.
 */
package com.aspose.slides.internal.geometry2;

public class AxisMapper
{
	private Box2D bounds = new Box2D();

	public AxisMapper(Box2D bounds)
	{
		bounds.copyTo(this.bounds);
	}

	public AxisMapper(PathShapePair[] shapes)
	{
		Box2D bounds;
		if (shapes.length == 0)
		{
			bounds = new Box2D();
		}
		else
		{
			// The extremes start at opposite double limits, so the first box replaces them.
			double x2 = -1.7976931348623157E308;
			double y2 = -1.7976931348623157E308;
			double y1 = Double.MAX_VALUE;
			double x1 = Double.MAX_VALUE;

			for (int i = 0; i < shapes.length; i++)
			{
				PathShapePair shape = shapes[i];
				Box2D b = shape.getGeometry().getBounds();

				if (b.getX1() < x1)
					x1 = b.getX1();

				if (b.getX2() > x2)
					x2 = b.getX2();

				// Vertical extent counts only stroked shapes; if none qualify, y1 and y2 keep
				// their starting limits.
				if (shape.getStyle().getStrokeWidth().getValue() > 0)
				{
					if (b.getY1() < y1)
						y1 = b.getY1();

					if (b.getY2() > y2)
						y2 = b.getY2();
				}
			}

			bounds = new Box2D(x1, y1, x2, y2);
		}

		this.bounds = bounds;
	}

	public double normalizeX(double value)
	{
		double ratio = ((this.bounds.getX2() - value) / this.bounds.getWidth());
		// A value equal to X2 gives ratio 0 and result 1; a ratio of exactly 1 yields 1e-10, not
		// 0.
		return (1.0 - (ratio == 1.0 ? ratio - 0.0000000001 : ratio));
	}

	public Box2D getBounds()
	{
		return this.bounds;
	}

	public double normalizeY(double value)
	{
		double ratio = ((this.bounds.getY2() - value) / this.bounds.getHeight());
		return (1.0 - (ratio == 1.0 ? ratio - 0.0000000001 : ratio));
	}
}
