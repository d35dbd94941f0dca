/*
 * Builds one closed polyline outline with eleven fixed vertices and no adjust values, since
 * applyDefaults registers nothing. The vertex coordinates are literal numbers that do not change
 * with the frame size. Only the bounds are derived from the frame's width and height, through
 * muldiv with cw and ch.
 */
package com.aspose.slides.internal.geometry2;

public class CloudPreset extends PresetGeometry {
	public CloudPreset(ShapeFrame frame) {
		super(frame);
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues values) {
	}

	@SuppressWarnings("UnnecessaryLocalVariable")
	@Override
	public PathGeometry buildPath() {
		double ch = 21600.0;
		double cw = 21600.0;

		double x1 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 5022, cw);
		double x2 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 8472, cw);
		double x3 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 8757, cw);
		double x4 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 10012, cw);

		double x6 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 12860, cw);
		double x7 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 13917, cw);
		double x9 = GeometryFormulas.muldiv(getFrame().getSize().getWidth(), 16577, cw);

		double y1 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), 3890, ch);
		double y2 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), 6080, ch);
		double y3 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), 7437, ch);

		double y5 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), 9705, ch);

		double y8 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), 12007, ch);
		double y9 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), 14277, ch);

		double y11 = GeometryFormulas.muldiv(getFrame().getSize().getHeight(), 14915, ch);

		// path calculation; the outline is given in the 21600 x 21600 space of the segment
		PathGeometry path = new PathGeometry(getFrame());
		// The segment takes cw and ch as its size, whereas the other presets pass the frame's
		// width and height here. This matches the literal vertex coordinates used below.
		path.addSegment(cw, ch, 0, false, true);
		path.moveTo(8472.0, 0.0);
		path.lineTo(12860.0, 6080.0);
		path.lineTo(11050.0, 6797.0);
		path.lineTo(16577.0, 12007.0);
		path.lineTo(14767.0, 12877.0);
		// This vertex is the corner (cw, ch) of the segment space. It is the only vertex written
		// with the named constants rather than literals.
		path.lineTo(cw, ch);
		path.lineTo(10012.0, 14915.0);
		path.lineTo(12222.0, 13987.0);
		path.lineTo(5022.0, 9705.0);
		path.lineTo(7602.0, 8382.0);
		path.lineTo(0.0, 3890.0);
		path.closePath();

		// The bounds use x3, y3, x7 and y9, which the muldiv calls above derive from the frame's
		// width and height. None of the literal vertex coordinates are used here.
		path.setBounds(new Rectangle(x3, y3, x7, y9));
		return path;

	}

}
