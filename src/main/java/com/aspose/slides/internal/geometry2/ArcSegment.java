package com.aspose.slides.internal.geometry2;

/**
 * Arc segment.
 */
public final class ArcSegment extends ShapeNode {
	/**
	 * The no-argument constructor leaves these defaults: angle 0 and counter-clockwise.
	 */
	private double angle = 0.0;
	private boolean clockwise = false;

	@SuppressWarnings("unused")
	public ArcSegment() {
		super(0);
	}

	/**
	 * Initializes a new instance of the class.
	 *
	 * @param angle The angle.
	 * @param clockWise if set to <c>true</c> arc will be in clockwise rotation; otherwise in counter-clockwise.
	 */
	public ArcSegment(double angle, boolean clockWise) {
		super(0);
		this.angle = angle;
		this.clockwise = clockWise;
	}

	/**
	 * Gets the angle.
	 */
	public final double getAngle() {
		return this.angle;
	}

	/**
	 * Gets a value indicating whether to rotate arc in clockwise.
	 */
	public final boolean isClockwise() {
		return this.clockwise;
	}

	@Override
	public Object cloneT() {
		return this.copy();
	}

	@Override
	public CopyableGeometry copy() {
		// The constructor carries angle and direction; copyTo then copies the remaining state from
		// the base class.
		ArcSegment copy = new ArcSegment(this.getAngle(), this.isClockwise());
		this.copyTo(copy);
		return copy;
	}
}
