/*
 * Builds a four-headed arrow on a plain cross of shafts, with heads pointing left, up, right and
 * down. Three clamped adjust values set the shaft width, head width and head length, all measured
 * against the shorter side so the four heads match. The bounds cover the horizontal shaft between
 * the points where the left and right head edges cross it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class TripleAdjustShape extends PresetGeometry
{
	public TripleAdjustShape(ShapeFrame owner)
	{
		super(owner);
	}
	
	public @Override AdjustableShapePath buildPath()
	{
		// adj2 sets the head half-width lx; pinning it to 0..50000 keeps a head no wider than the
		// shorter side.
		double adj2 = GeometryFormulas.pin(0, getAdjustValues().get("adj2"), 50000);
		double adj21 = GeometryFormulas.multiplyDivide(adj2, 2, 1);
		// The cap of 2 * adj2 keeps the half-shaft and at or below lx.
		double adj1 = GeometryFormulas.pin(0, getAdjustValues().get("adj1"), adj21);
		// adj31 is (100000 - 2 * adj2) / 2, so two head lengths plus one head width fit the
		// shorter side. With defaults it is 27500, and adj3 = 22500 stays.
		double adj31 = GeometryFormulas.multiplyDivide(GeometryFormulas.addSubtract(100000, 0, adj21), 1, 2);
		double adj3 = GeometryFormulas.pin(0, getAdjustValues().get("adj3"), adj31);
		// rx is the head length and lx is half the head width. Both come from the shorter side and
		// are used on both axes, as in lineTo(leftStemX, rx).
		double rx = GeometryFormulas.multiplyDivide(Math.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adj3, 100000);
		double lx = GeometryFormulas.multiplyDivide(Math.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adj2, 100000);
		double leftTipX = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, 0, lx);
		double rightTipX = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, lx, 0);
		// and is half the shaft width, 11.25 at 100 x 100 with defaults, which puts the stem edges
		// at 38.75 and 61.25 on both axes.
		double and = GeometryFormulas.multiplyDivide(Math.min(getOwner().getSize().getHeight(), getOwner().getSize().getWidth()), adj1, 200000);
		double leftStemX = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, 0, and);
		double rightStemX = GeometryFormulas.addSubtract(getOwner().getSize().getWidth() / 2.0, and, 0);
		double rightArrowX = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, rx);
		double dy3 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, 0, lx);
		double uy3 = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, lx, 0);
		double topStemY = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, 0, and);
		double bottomStemY = GeometryFormulas.addSubtract(getOwner().getSize().getHeight() / 2.0, and, 0);
		double uy2c = GeometryFormulas.addSubtract(getOwner().getSize().getHeight(), 0, rx);
		// The left head's slanted edge rises lx over a run of rx, so it reaches the shaft edge
		// after a run of and * rx / lx, which is 11.25 at 100 x 100. lx is the divisor, and it is
		// 0 when adj2 pins to 0.
		double textLeft = GeometryFormulas.multiplyDivide(and, rx, lx);
		double textRight = GeometryFormulas.addSubtract(getOwner().getSize().getWidth(), 0, textLeft);
		AdjustableShapePath geometry = new AdjustableShapePath(getOwner());
		geometry.addSegment(getOwner().getSize().getWidth(), getOwner().getSize().getHeight(), 0, false, true);
		// Starts at the left tip and visits the top, right and bottom tips in turn. Each head is a
		// tip between two corners set back rx from its edge.
		geometry.moveTo(0, getOwner().getSize().getHeight() / 2.0);
		geometry.lineTo(rx, dy3);
		geometry.lineTo(rx, topStemY);
		geometry.lineTo(leftStemX, topStemY);
		geometry.lineTo(leftStemX, rx);
		geometry.lineTo(leftTipX, rx);
		geometry.lineTo(getOwner().getSize().getWidth() / 2.0, 0);
		geometry.lineTo(rightTipX, rx);
		geometry.lineTo(rightStemX, rx);
		geometry.lineTo(rightStemX, topStemY);
		geometry.lineTo(rightArrowX, topStemY);
		geometry.lineTo(rightArrowX, dy3);
		geometry.lineTo(getOwner().getSize().getWidth(), getOwner().getSize().getHeight() / 2.0);
		geometry.lineTo(rightArrowX, uy3);
		geometry.lineTo(rightArrowX, bottomStemY);
		geometry.lineTo(rightStemX, bottomStemY);
		geometry.lineTo(rightStemX, uy2c);
		geometry.lineTo(rightTipX, uy2c);
		geometry.lineTo(getOwner().getSize().getWidth() / 2.0, getOwner().getSize().getHeight());
		geometry.lineTo(leftTipX, uy2c);
		geometry.lineTo(leftStemX, uy2c);
		geometry.lineTo(leftStemX, bottomStemY);
		geometry.lineTo(rx, bottomStemY);
		geometry.lineTo(rx, uy3);
		geometry.close();
		// At 100 x 100 the bounds run 11.25..88.75 across and 38.75..61.25 down.
		geometry.setBounds(new Rectangle(textLeft, topStemY, textRight, bottomStemY));
		return geometry;
	}
	
	/**
	 * Equal defaults make the shaft half as wide as a head (and = lx / 2).
	 */
	protected @Override void applyDefaults(GeometryMath.AdjustValues adjustments)
	{
		adjustments.addDefault("adj1", 22500);
		adjustments.addDefault("adj2", 22500);
		adjustments.addDefault("adj3", 22500);
	}
}
