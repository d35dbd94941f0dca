/*
 * Builds three segments over the frame: a closed rectangle covering the full frame, a vertical
 * line, and an open four-point polyline that starts on that line. Eight adjust values, seeded by
 * applyDefaults, set the line and polyline positions. Even-numbered keys scale the frame width and
 * give horizontal positions, and odd-numbered keys scale the height and give vertical positions.
 * The bounds are the full frame.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry2.GeometryMath.AdjustValues;

public class BracketPair extends PresetGeometry
{
	public BracketPair(ShapeContext context)
	{
		super(context);
	}

	@Override
	public PathGeometry buildPath()
	{
		// The names are crossed here: each x* value is derived from the height and used as a
		// vertical coordinate, and each y* value is derived from the width and used as a
		// horizontal one.
		double x1 = GeometryMath.mulDiv(getFrame().getSize().getHeight(), getAdjustValues().get("adj1"), 100000);
		double y1 = GeometryMath.mulDiv(getFrame().getSize().getWidth(), getAdjustValues().get("adj2"), 100000);
		double x2 = GeometryMath.mulDiv(getFrame().getSize().getHeight(), getAdjustValues().get("adj3"), 100000);
		double y2 = GeometryMath.mulDiv(getFrame().getSize().getWidth(), getAdjustValues().get("adj4"), 100000);
		double x3 = GeometryMath.mulDiv(getFrame().getSize().getHeight(), getAdjustValues().get("adj5"), 100000);
		double y3 = GeometryMath.mulDiv(getFrame().getSize().getWidth(), getAdjustValues().get("adj6"), 100000);
		double x4 = GeometryMath.mulDiv(getFrame().getSize().getHeight(), getAdjustValues().get("adj7"), 100000);
		double y4 = GeometryMath.mulDiv(getFrame().getSize().getWidth(), getAdjustValues().get("adj8"), 100000);

		// Path
		PathGeometry path = new PathGeometry(getFrame());
		
		//Outside
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 0, false, true);
		path.moveTo(0, 0);
		path.lineTo(getFrame().getSize().getWidth(), 0);
		path.lineTo(getFrame().getSize().getWidth(), getFrame().getSize().getHeight());
		path.lineTo(0, getFrame().getSize().getHeight());
		path.closePath();

		// Vertical line
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		path.moveTo(y1, 0);
		path.lineTo(y1, getFrame().getSize().getHeight());
		
		// Polyline
		path.addSegment(getFrame().getSize().getWidth(), getFrame().getSize().getHeight(), 5, false, true);
		// The polyline begins at height offset x1 on the vertical line at y1, so the two open
		// segments share that point.
		path.moveTo(y1, x1);
		path.lineTo(y2, x2);
		path.lineTo(y3, x3);
		path.lineTo(y4, x4);

		path.setBounds(new RectF(0, 0, getFrame().getSize().getWidth(), getFrame().getSize().getHeight()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjs)
	{
		adjs.put("adj1", 18750.0);
		// The width-based keys (adj2, adj4, adj6, adj8) default to negative values, and adj7
		// defaults above the 100000 divisor used in buildPath.
		adjs.put("adj2", -8333.0);

		adjs.put("adj3", 18750.0);
		adjs.put("adj4", -16667.0);

		adjs.put("adj5", 100000.0);
		adjs.put("adj6", -16667.0);

		adjs.put("adj7", 112963.0);
		adjs.put("adj8", -8333.0);
	}
}
