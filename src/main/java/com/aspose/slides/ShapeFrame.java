/*
 * Holds a shape's frame edges, corner points, bounds, rotation, and visible and locked flags. The
 * constructor fills all of these from one Bounds. The edge setters later change only the matching
 * double, so getTopLeft, getBottomRight and getBounds keep the constructor's values.
 */
package com.aspose.slides;

public class ShapeFrame 
{
	public ShapeFrame(Bounds bounds)
	{
		topLeft = new PointD(bounds.getLeft(), bounds.getTop());
		bottomRight = new PointD(bounds.getRight(), bounds.getBottom());
		// The field initializers for topLeft, bottomRight and bounds run before this body and are
		// replaced here, so those default objects are never returned.
		this.bounds = new Bounds(topLeft.copy(), bottomRight.copy());
		left = bounds.getLeft();
		top = bounds.getTop();
		right = bounds.getRight();
		bottom = bounds.getBottom();
	}

	private double left;

	public double getLeft() { return left; }

	private double top;

	private PointD topLeft = new PointD();

	public PointD getTopLeft() {return topLeft;}
	
	private PointD bottomRight = new PointD();

	public PointD getBottomRight() {return bottomRight;}

	/**
	 * The constructor does not set visible, locked or rotation, so they start as false, false and
	 * 0.
	 */
	private boolean visible;

	public void setVisible(boolean value) { visible = value; }

	public boolean isVisible() { return visible; }

	private double rotation;

	public void setRotation(double value) { rotation = value; }

	public double getRotation() { return rotation; }

	private double bottom;

	public void setBottom(double value) { bottom = value; }

	public double getBottom() { return bottom; }

	private boolean locked;

	public void setLocked(boolean value) { locked = value; }
	
	public boolean isLocked() { return locked; }

	private double right;

	public void setRight(double value) { right = value; }

	public double getRight() { return right; }

	private Bounds bounds = new Bounds();

	public Bounds getBounds() {return bounds;}

	public void setLeft(double value) { left = value; }

	public void setTop(double value) { top = value; }

	public double getTop() { return top; }
}
