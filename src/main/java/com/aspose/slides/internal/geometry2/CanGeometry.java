/*
 * Builds a fixed path from the owner's current width and height: a full rectangle plus a centred
 * triangle whose size follows the shorter side. buildPath works out the triangle's corners once
 * and reuses them in three segments, then repeats the rectangle in a fourth. Each segment starts
 * with an addSegment call that carries the shape size and its own integer and boolean flags,
 * followed by its moveTo. applyDefaults puts nothing, so no adjust values feed this path.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.ms.System.MathUtil;

public class CanGeometry extends PresetGeometry {

	public CanGeometry(ShapeContext owner) {
		super(owner);
	}

	@Override
	public PathGeometry buildPath() {
		// inset is 3/8 of min(height, width), so the triangle scales with the shorter side; a 200
		// by 100 shape uses 100 as the base.
		double inset = GeometryFormulas.mulDiv(MathUtil.min(getOwner().getSize().height(),
				getOwner().getSize().width()), 3.0, 8.0);
		// top and bottom, like left and right below, pass inset in swapped argument positions of
		// addSubtract around the half size, giving the two extents of the triangle about the
		// centre lines.
		double top = GeometryFormulas.addSubtract(getOwner().getSize().height() / 2.0, 0.0, inset);
		double bottom = GeometryFormulas.addSubtract(getOwner().getSize().height() / 2.0, inset, 0.0);
		double left = GeometryFormulas.addSubtract(getOwner().getSize().width() / 2.0, 0.0, inset);
		double right = GeometryFormulas.addSubtract(getOwner().getSize().width() / 2.0, inset, 0.0);

		PathGeometry path = new PathGeometry(getOwner());
		path.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 0, false, false);

		path.moveTo(0.0, 0.0);
		path.lineTo(getOwner().getSize().width(), 0.0);
		path.lineTo(getOwner().getSize().width(), getOwner().getSize().height());
		path.lineTo(0.0, getOwner().getSize().height());
		path.close();

		// inner triangle pointing left
		path.moveTo(left, getOwner().getSize().height() / 2.0);
		path.lineTo(right, top);
		path.lineTo(right, bottom);
		path.close();

		path.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 1, false, false);
		path.moveTo(left, getOwner().getSize().height() / 2.0);
		path.lineTo(right, top);
		path.lineTo(right, bottom);
		path.close();

		path.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 5, false, true);
		path.moveTo(left, getOwner().getSize().height() / 2.0);
		path.lineTo(right, top);
		path.lineTo(right, bottom);
		path.close();

		path.addSegment(getOwner().getSize().width(), getOwner().getSize().height(), 5, false, true);
		path.moveTo(0.0, 0.0);
		path.lineTo(getOwner().getSize().width(), 0.0);
		path.lineTo(getOwner().getSize().width(), getOwner().getSize().height());
		path.lineTo(0.0, getOwner().getSize().height());
		path.close();

		// The bounds cover the whole shape box.
		path.setBounds(new Rectangle(0.0, 0.0, getOwner().getSize().width(), getOwner().getSize().height()));
		return path;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues adjustValues) {
	}
}
