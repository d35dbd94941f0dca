/*
 * Builds four closed squares, one in each corner of the shape, sized by ss, which depends only on
 * width and height. Each square gets its own addSegment call at full width and height, and the
 * text rectangle is set from ss, wd2 and hd2.
 */
package com.aspose.slides.internal.geometry2;

public class FixedShape extends PresetGeometry
{
	public FixedShape(ShapeContext context)
	{
		super(context);
	}

	/**
	 * The shape has no adjust values, so there is nothing to default.
	 */
	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
	}

	@Override
	public PathGeometry buildPath()
	{
		double ss = GeometryMath.scale(1.0, GeometryMath.distance(getContext().getOptions().getWidth(), getContext().getOptions().getHeight(), 0.0), 20.0);

		double hd2 = GeometryMath.lerp(0.0, getContext().getOptions().getHeight(), ss);
		double wd2 = GeometryMath.lerp(0.0, getContext().getOptions().getWidth(), ss);

		PathGeometry path = new PathGeometry(getContext());

		path.addSegment(getContext().getOptions().getWidth(), getContext().getOptions().getHeight(), 0, false, true);
		// Top-left square, from the origin to (ss, ss).
		path.moveTo(0.0, 0.0);
		path.lineTo(ss, 0.0);
		path.lineTo(ss, ss);
		path.lineTo(0.0, ss);
		path.closePath();

		path.addSegment(getContext().getOptions().getWidth(), getContext().getOptions().getHeight(), 0, false, true);
		// Bottom-left square: x runs from 0 to ss, and y from hd2 to the full height.
		path.moveTo(0.0, hd2);
		path.lineTo(ss, hd2);
		path.lineTo(ss, getContext().getOptions().getHeight());
		path.lineTo(0.0, getContext().getOptions().getHeight());
		path.closePath();

		path.addSegment(getContext().getOptions().getWidth(), getContext().getOptions().getHeight(), 0, false, true);
		// The top-right and bottom-right squares mirror the left ones, starting at x = wd2.
		path.moveTo(wd2, 0.0);
		path.lineTo(getContext().getOptions().getWidth(), 0.0);
		path.lineTo(getContext().getOptions().getWidth(), ss);
		path.lineTo(wd2, ss);
		path.closePath();

		path.addSegment(getContext().getOptions().getWidth(), getContext().getOptions().getHeight(), 0, false, true);
		path.moveTo(wd2, hd2);
		path.lineTo(getContext().getOptions().getWidth(), hd2);
		path.lineTo(getContext().getOptions().getWidth(), getContext().getOptions().getHeight());
		path.lineTo(wd2, getContext().getOptions().getHeight());
		path.closePath();

		path.setBounds(new Rectangle(ss, ss, wd2, hd2));

		return path;
	}
}
