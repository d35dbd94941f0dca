/*
 * Builds a closed eight-point outline whose top corners are set by a1, derived from adj1, and
 * whose bottom corners are set by radius, derived from adj2; both are taken from the smaller of
 * width and height in the context options. buildPath reads the adjust values, derives the cut
 * points, adds one segment at full width and height, traces the outline and sets a text rectangle.
 */
package com.aspose.slides.internal.geometry2;

public class ArcLikeShape extends PresetGeometry
{
	public ArcLikeShape(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Both adjustments are clamped with bounds 0 and 50000. Both are scaled against the smaller
		// of width and height, so one value cuts equally on either axis.
		double adj1 = GeometryMath.clamp(0.0, getAdjustValues().get("adj1"), 50000.0);
		double adj2 = GeometryMath.clamp(0.0, getAdjustValues().get("adj2"), 50000.0);

		double a1 = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getContext().getOptions().getHeight(), getContext().getOptions().getWidth()), adj1, 100000.0);
		double j1 = GeometryMath.lerp(getContext().getOptions().getWidth(), 0.0, a1);

		double radius = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getContext().getOptions().getHeight(), getContext().getOptions().getWidth()), adj2, 100000.0);
		double h = GeometryMath.lerp(getContext().getOptions().getWidth(), 0.0, radius);

		double j8b = GeometryMath.lerp(getContext().getOptions().getHeight(), 0.0, radius);

		double j0 = GeometryMath.scale(GeometryMath.pick(GeometryMath.lerp(a1, 0.0, radius), a1, radius), 1.0, 2.0);

		double j4 = GeometryMath.lerp(getContext().getOptions().getWidth(), 0.0, j0);

		double j2 = GeometryMath.scale(a1, 1.0, 2.0);
		double j3 = GeometryMath.pow(j8b, getContext().getOptions().getHeight(), 2.0);

		PathGeometry path = new PathGeometry(getContext());

		path.addSegment(getContext().getOptions().getWidth(), getContext().getOptions().getHeight(), 0, false, true);

		// The outline runs right along the top, down the right side, left along the bottom and up
		// the left side; closePath joins (0, a1) back to (a1, 0).
		path.moveTo(a1, 0.0);
		path.lineTo(j1, 0.0);
		path.lineTo(getContext().getOptions().getWidth(), a1);
		path.lineTo(getContext().getOptions().getWidth(), j8b);
		path.lineTo(h, getContext().getOptions().getHeight());
		path.lineTo(radius, getContext().getOptions().getHeight());
		path.lineTo(0.0, j8b);
		path.lineTo(0.0, a1);
		path.closePath();

		// j0 combines a1 and radius through pick, so this rectangle depends on both adjustments.
		path.setBounds(new Rectangle(j0, j2, j4, j3));

		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		adjustValues.put("adj1", 16667.0);
		adjustValues.put("adj2", 0.0);
	}
}
