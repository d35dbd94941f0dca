/*
 * Adjustable shape definition of type 39 with one adjust value, adj, whose path has two figures
 * sized to the context's width and height; copy carries only adj across.
 */
package com.aspose.slides.internal.geometry2;

public class ShapeDefinition extends AdjustableShapeBase
{
	@Override
	public Object cloneT()
	{
		return copy();
	}

	@Override
	public int getShapeType()
	{
		return 39;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		// 44444 lies inside the 28570 to 100000 range that buildPath clamps adj to.
		adjustValues.put("adj", 44444.0);
	}

	@Override
	public GeometryBase2 copy()
	{
		ShapeDefinition geometry = new ShapeDefinition();

		geometry.getAdjustValues().set("adj", getAdjustValues().get("adj"));

		return geometry;
	}

	@Override
	public PathGeometry2 buildPath()
	{
		double x2;
		double y2;
		double y1;
		// side and x2 receive the same clamped value, scaled against height.
		double side = x2 = GeometryMath.scale(GeometryMath.clamp(28570.0, getAdjustValues().get("adj"), 100000.0), getContext().getOptions().getHeight(), 100000.0);

		y1 = GeometryMath.lerp(0.0, x2, 0.0);

		y2 = GeometryMath.lerp(0.0, GeometryMath.scale(GeometryMath.lerp(getContext().getOptions().getHeight(), 0.0, side), 1.0, 4.0), 0.0);

		PathGeometry2 path = new PathGeometry2(getContext().getOptions().getWidth(), getContext().getOptions().getHeight(), 0, false, true);

		// Each figure adds a point at x = 0 and then moves to x = width: first at y2 and 0, then
		// at height and y1.
		path.startFigure();
		path.addPoint(0.0, y2);
		path.moveTo(getContext().getOptions().getWidth(), 0.0);

		path.startFigure();
		path.addPoint(0.0, getContext().getOptions().getHeight());
		path.moveTo(getContext().getOptions().getWidth(), y1);

		return path;
	}
}
