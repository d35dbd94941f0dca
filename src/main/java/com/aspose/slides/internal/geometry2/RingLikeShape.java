/*
 * Builds a closed outline with a diagonal cut of size a2 at the top-right corner, square bottom
 * corners, and a top-left corner closed through a quadTo call from a1. applyDefaults sets both
 * adj1 and adj2 to 16667.
 */
package com.aspose.slides.internal.geometry2;

public class RingLikeShape extends PresetGeometry
{
	public RingLikeShape(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// Same clamping as the other cut shapes: 0 to 50000, scaled against the smaller of width
		// and height.
		double adj1 = GeometryMath.clamp(0.0, getAdjustValues().get("adj1"), 50000.0);
		double adj2 = GeometryMath.clamp(0.0, getAdjustValues().get("adj2"), 50000.0);

		double a1 = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getContext().getOptions().getHeight(), getContext().getOptions().getWidth()), adj1, 100000.0);
		double a2 = GeometryMath.scale(com.aspose.slides.ms.System.MathUtil.min(getContext().getOptions().getHeight(), getContext().getOptions().getWidth()), adj2, 100000.0);
		double j0 = GeometryMath.lerp(getContext().getOptions().getWidth(), 0.0, a2);
		double j3 = GeometryMath.scale(a1, 29289.0, 100000.0);
		double j2 = GeometryMath.pow(j0, getContext().getOptions().getWidth(), 2.0);

		PathGeometry path = new PathGeometry(getContext());
		path.addSegment(getContext().getOptions().getWidth(), getContext().getOptions().getHeight(), 0, false, true);

		path.moveTo(a1, 0.0);
		// The top edge stops at j0, and the next line cuts diagonally to (width, a2).
		path.lineTo(j0, 0.0);
		path.lineTo(getContext().getOptions().getWidth(), a2);
		path.lineTo(getContext().getOptions().getWidth(), getContext().getOptions().getHeight());
		path.lineTo(0.0, getContext().getOptions().getHeight());
		path.lineTo(0.0, a1);
		// From (0, a1), quadTo takes a1, a1 and two fixed values; closePath then returns to (a1,
		// 0).
		path.quadTo(a1, a1, 1.08E7, 5400000.0);
		path.closePath();

		// j3 supplies both offsets, and j2 and the full height complete the text rectangle.
		path.setBounds(new Rectangle(j3, j3, j2, getContext().getOptions().getHeight()));

		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		adjustValues.put("adj1", 16667.0);
		adjustValues.put("adj2", 16667.0);
	}
}
