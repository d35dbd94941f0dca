/*
 * Builds an adjustable shape from adj2 and adj1, each pinned into a range that depends on the
 * owner's size. It then draws the same arc-and-line contour twice: once closed, and once under a
 * second segment with different flags. adj1's upper limit is computed from the pinned adj2, so
 * adj2 must be pinned first. applyDefaults puts 8333 for adj1 and 50000 for adj2.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class CubeGeometry extends PresetGeometry {
	
	public CubeGeometry(ShapeContext owner)
	{
		super(owner);
	}
	
	@Override
	public PathGeometry buildPath()
	{
		// pin takes the lower bound, the value and the upper bound, so adj2 is held to 0..100000.
		double adj2 = GeometryFormulas.pin(0.0, getAdjustValues().get("adj2"), 100000.0);
		// The limit takes the smaller of adj2 and 100000 minus adj2, halves it, then scales it by
		// height over the shorter side; with adj2 at 50000 on a square shape this is 25000.
		double maxAdj1 = GeometryFormulas.mulDiv(
				GeometryFormulas.mulDiv(MathUtil.min(GeometryFormulas.addSubtract(100000.0, 0.0, adj2), adj2), 1.0, 2.0),
				getOwner().getSize().height(),
				MathUtil.min(getOwner().getSize().height(), getOwner().getSize().width()));
		double adj1 = GeometryFormulas.pin(0.0, getAdjustValues().get("adj1"), maxAdj1);
		// radius is the shorter side scaled by adj1/100000; the default 8333 on a 120-wide square
		// gives about 10.
		double radius = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().height(),
				getOwner().getSize().width()), adj1, 100000.0);
		double stemY = GeometryFormulas.addSubtract(
				GeometryFormulas.mulDiv(getOwner().getSize().height(), adj2, 100000.0), radius, 0.0);
		// Both text insets use the same angle argument, applied to half the width and to the
		// radius.
		double insetX = GeometryFormulas.cos(getOwner().getSize().width() / 2.0, 2.7E06);
		double insetY = GeometryFormulas.sin(radius, 2.7E06);
		double textLeft = GeometryFormulas.addSubtract(getOwner().getSize().width(), 0.0, insetX);
		double textTop = GeometryFormulas.addSubtract(radius, 0.0, insetY);
		double textBottom = GeometryFormulas.addSubtract(getOwner().getSize().height(), insetY, radius);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 0, false, false);
		path.moveTo(getOwner().getSize().width(), getOwner().getSize().height());
		path.arcTo(radius, getOwner().getSize().width() / 2.0, 5.4E06, 5.4E06);
		path.lineTo(getOwner().getSize().width() / 2.0, stemY);
		path.arcTo(radius, getOwner().getSize().width() / 2.0, 0.0, -5.4E06);
		path.arcTo(radius, getOwner().getSize().width() / 2.0, 5.4E06, -5.4E06);
		path.lineTo(getOwner().getSize().width() / 2.0, radius);
		path.arcTo(radius, getOwner().getSize().width() / 2.0, 1.08E07, 5.4E06);
		path.close();

		// outline only, left open
		path.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 5, false, true);
		// This pass must stay step for step the same as the closed pass above, or the two segments
		// will trace different contours.
		path.moveTo(getOwner().getSize().width(), getOwner().getSize().height());
		path.arcTo(radius, getOwner().getSize().width() / 2.0, 5.4E06, 5.4E06);
		path.lineTo(getOwner().getSize().width() / 2.0, stemY);
		path.arcTo(radius, getOwner().getSize().width() / 2.0, 0.0, -5.4E06);
		path.arcTo(radius, getOwner().getSize().width() / 2.0, 5.4E06, -5.4E06);
		path.lineTo(getOwner().getSize().width() / 2.0, radius);
		path.arcTo(radius, getOwner().getSize().width() / 2.0, 1.08E07, 5.4E06);

		// The text rectangle takes textLeft, textTop, the width and textBottom.
		path.setBounds(new Rectangle(textLeft, textTop, getOwner().getSize().width(), textBottom));

		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues)
	{
		adjustValues.put("adj1", 8333.0);
		adjustValues.put("adj2", 50000.0);
	}
}
