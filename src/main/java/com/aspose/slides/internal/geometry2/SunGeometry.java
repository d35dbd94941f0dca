/*
 * Defines an adjustable preset, shape type 37, whose single adjustment adj defaults to 55555.
 * buildPath pins adj between 0 and 71431 and scales it to a share x of the frame height. It then
 * emits two figures, each made of one addPoint and one moveTo: the first goes from (0, x) to
 * (width, 0), and the second from (0, height) to (width, height less x).
 */
package com.aspose.slides.internal.geometry2;

public class SunGeometry extends AdjustableShapeBase {
	@Override
	public Object cloneT() {
		return copy();
	}

	@Override
	public int getShapeType() {
		return 37;
	}

	@Override
	protected void applyDefaults(GeometryMath.AdjustValues guides) {
		guides.addDefault("adj", 55555.0D);
	}

	@Override
	public GeometryBase2 copy() {
		// Only adj is carried over to the new instance.
		SunGeometry result = new SunGeometry();
		result.getAdjustments().set("adj", this.getAdjustments().get("adj"));
		return result;
	}

	@Override
	public PathGeometry2 buildPath() {
		double adjValue = GeometryFormulas.pin(0.0D, getAdjustments().get("adj"), 71431.0D);
		double x = GeometryFormulas.multiplyDivide(adjValue, getFrame().getSize().getY(), 100000.0D);
		double ranValueX1 = GeometryFormulas.addThenSubtract(0.0D, x, 0.0D);
		double y1x = GeometryFormulas.addThenSubtract(getFrame().getSize().getY(), 0.0D, x);

		PathGeometry2 path = new PathGeometry2(getFrame().getSize().getX(), getFrame().getSize().getY(),
			0, false, true);
		path.startFigure();
		path.addPoint(0.0D, ranValueX1);
		path.moveTo(getFrame().getSize().getX(), 0.0D);
		path.startFigure();
		path.addPoint(0.0D, getFrame().getSize().getY());
		path.moveTo(getFrame().getSize().getX(), y1x);
		return path;
	}
}
