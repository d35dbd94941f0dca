/*
 * Builds a four-headed arrow whose shafts meet a rectangular box in the middle, with heads
 * pointing left, up, right and down. Four adjust values drive it, and each is clamped against the
 * others before any coordinate is computed. The outline is one closed polygon, and its bounds are
 * the central box.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class QuadAdjustShape extends PresetGeometry
{
	public QuadAdjustShape(ShapeFrame owner)
	{
		super(owner);
	}
	
	public @Override AdjustableShapePath buildPath()
	{
		// adj2 sets the head half-width a as a share of the shorter side. Pinning it to 0..50000
		// keeps a full head no wider than that side.
		double adj2 = GeometryFormulas.pin(0, getAdjustValues().get("adj2"), 50000);
		double adj21 = GeometryFormulas.multiplyDivide(adj2, 2, 1);
		// The cap of 2 * adj2 keeps the half-shaft ha at or below the half-head a, so the shaft is
		// never wider than the head.
		double adj1 = GeometryFormulas.pin(0, getAdjustValues().get("adj1"), adj21);
		double adj31 = GeometryFormulas.addSubtract(50000, 0, adj2);
		// adj3 sets the head length dx2. It is capped at 50000 - adj2, which with defaults is
		// 31485, so 18515 passes unchanged.
		double adj3 = GeometryFormulas.pin(0, getAdjustValues().get("adj3"), adj31);
		double adj32 = GeometryFormulas.multiplyDivide(adj3, 2, 1);
		double adj4 = GeometryFormulas.addSubtract(100000, 0, adj32);
		// The box is held at least as wide as the shaft (lower bound adj1). It is held small
		// enough that the box plus two head lengths fit (upper bound 100000 - 2 * adj3). With
		// defaults the range is 18515..62970, and 48123 stays.
		double adj41 = GeometryFormulas.pin(adj1, getAdjustValues().get("adj4"), adj4);
		// Head and shaft sizes scale with the shorter side, and dx2 serves as the head depth on
		// both axes, so all four heads match. For a 100 x 100 frame with the defaults: a = 18.515,
		// ha = 9.2575, dx2 = 18.515.
		double a = GeometryFormulas.multiplyDivide(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adj2, 100000);
		double ha = GeometryFormulas.multiplyDivide(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adj1, 200000);
		double dx2 = GeometryFormulas.multiplyDivide(MathUtil.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adj3, 100000);
		// x3 and dx3 are the box half-width and half-height. Unlike the heads they scale with
		// width and height separately; both are 24.0615 at 100 x 100.
		double x3 = GeometryFormulas.multiplyDivide(getOwner().getSize().getWidth(), adj41, 200000);
		double dx3 = GeometryFormulas.multiplyDivide(getOwner().getSize().getHeight(), adj41, 200000);
		double rx = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, dx2);
		double lx = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, 0, x3);
		double rx2 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, x3, 0);
		double lx2 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, 0, a);
		double rx3 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, a, 0);
		double lx3 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, 0, ha);
		double rx4 = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, ha, 0);
		double dy2 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, dx2);
		// The y values mirror the x values around h / 2. dy3 and uy3 are the box top and bottom
		// (25.9385, 74.0615); dy2b and uy2b are the head corners (31.485, 68.515); dy2c and uy2c
		// are the shaft edges (40.7425, 59.2575).
		double dy3 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, 0, dx3);
		double uy3 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, dx3, 0);
		double dy2b = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, 0, a);
		double uy2b = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, a, 0);
		double dy2c = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, 0, ha);
		double uy2c = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, ha, 0);
		AdjustableShapePath geometry = new AdjustableShapePath(getOwner());
		geometry.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		// Starts at the left tip and visits the top, right and bottom tips in turn, with y growing
		// downward. Between tips the outline steps along a shaft edge and around a box corner.
		geometry.moveTo(0, getOwner().getSize().getHeight() / 2.0);
		geometry.lineTo(dx2, dy2b);
		geometry.lineTo(dx2, dy2c);
		geometry.lineTo(lx, dy2c);
		geometry.lineTo(lx, dy3);
		geometry.lineTo(lx3, dy3);
		geometry.lineTo(lx3, dx2);
		geometry.lineTo(lx2, dx2);
		geometry.lineTo(getOwner().getSize().getWidth() / 2.0, 0);
		geometry.lineTo(rx3, dx2);
		geometry.lineTo(rx4, dx2);
		geometry.lineTo(rx4, dy3);
		geometry.lineTo(rx2, dy3);
		geometry.lineTo(rx2, dy2c);
		geometry.lineTo(rx, dy2c);
		geometry.lineTo(rx, dy2b);
		geometry.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight() / 2.0);
		geometry.lineTo(rx, uy2b);
		geometry.lineTo(rx, uy2c);
		geometry.lineTo(rx2, uy2c);
		geometry.lineTo(rx2, uy3);
		geometry.lineTo(rx4, uy3);
		geometry.lineTo(rx4, dy2);
		geometry.lineTo(rx3, dy2);
		geometry.lineTo(getOwner().getSize().getWidth() / 2.0, getOwner().getSize().getHeight());
		geometry.lineTo(lx2, dy2);
		geometry.lineTo(lx3, dy2);
		geometry.lineTo(lx3, uy3);
		geometry.lineTo(lx, uy3);
		geometry.lineTo(lx, uy2c);
		geometry.lineTo(dx2, uy2c);
		geometry.lineTo(dx2, uy2b);
		geometry.close();
		// The bounds use the box edges lx, dy3, rx2 and uy3, spanning 25.9385..74.0615 on both
		// axes at 100 x 100.
		geometry.setBounds(new Rectangle(lx, dy3, rx2, uy3));
		return geometry;
	}
	
	/**
	 * Because adj1 equals adj2, the shaft is half as wide as each head (ha = a / 2).
	 */
	protected @Override void applyDefaults(GeometryMath.AdjustValues adjustments)
	{
		adjustments.addDefault("adj1", 18515);
		adjustments.addDefault("adj2", 18515);
		adjustments.addDefault("adj3", 18515);
		adjustments.addDefault("adj4", 48123);
	}
}
