/*
 * Base node holding a kind, a visible flag, an order, an optional Extents and a list of path
 * points. copyTo rebuilds the target's points from each point's copy() and carries over
 * visibility, order and format.
 */
package com.aspose.slides.internal.geometry2;

public abstract class ShapeNode extends CopyableGeometry
{
	private Extents format;
	private final SegmentList segments = new SegmentList();
	private final int kind;
	private boolean visible;
	private int order;

	protected ShapeNode(int kind)
	{
		this.kind = kind;
		visible = true;
		order = 0;
	}

	public void setOrder(int value)
	{
		order = value;
	}

	protected void copyTo(ShapeNode value)
	{
		// Clearing first drops the target's existing points instead of appending to them.
		value.getSegments().clear();

		for (int i = 0; i < getSegments().size(); i++)
		{
			value.getSegments().add(getSegments().getSegment(i).copy());
		}

		value.setVisible(isVisible());
		value.setOrder(getOrder());
		// A null format stays null on the target.
		value.setFormat(getFormat() != null ? getFormat().copy() : null);
	}

	public void setFormat(Extents value)
	{
		format = value;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public SegmentList getSegments()
	{
		return segments;
	}

	public int getOrder()
	{
		return order;
	}

	public Extents getFormat()
	{
		return format;
	}
}
