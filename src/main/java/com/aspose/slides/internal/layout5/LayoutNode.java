package com.aspose.slides.internal.layout5;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.entries.Entry;

/**
 * Base of the inline layout nodes: a node at a position with a bidi index (-1 when unset), a
 * length along the line (growth), a depth across it and an origin. A scaler, when set, stretches
 * the length on update.
 */
public abstract class LayoutNode extends com.aspose.slides.internal.model.Node
{
	/**
	 * Stretch (width), shrink (height) and the adjustment currently applied (extent).
	 */
	public static class Extent
	{
		public int width;
		public int height;
		public int extent;

		public Extent(int max, int min, int size)
		{
			width = max;
			height = min;
			extent = size;
		}

		/**
		 * Scales the extent by the factor and returns the change.
		 */
		public int scale(double factor)
		{
			int old = extent;
			extent = (int) (extent * factor);
			return extent - old;
		}
	}

	protected Extent scaler;
	protected int growth;
	private int position;
	private int index = -1;
	private int depth;
	private int origin;
	private com.aspose.slides.internal.model.Node parent;

	public LayoutNode()
	{
	}

	public LayoutNode(int position, int index)
	{
		this.position = position;
		this.index = index;
	}

	/**
	 * Leaf nodes keep no children; groups override this.
	 */
	public void add(com.aspose.slides.internal.model.Node node)
	{
	}

	public void attach(com.aspose.slides.internal.model.Node node)
	{
		parent = node;
	}

	public com.aspose.slides.internal.model.Node getParent()
	{
		return parent;
	}

	/**
	 * Applies the step to the scaler and adds the change to the length; never asks for another pass.
	 */
	public boolean update(double timeStep, int width, int height)
	{
		if (scaler != null)
			growth += scaler.scale(timeStep);
		return false;
	}

	/**
	 * Adds one entry holding this node's index.
	 */
	public List<Entry> collectEntries(List<Entry> list)
	{
		list.addItem(new Entry(this, new int[] { index }));
		return list;
	}

	public int getMaxSize()
	{
		return position;
	}

	public int getMinSize()
	{
		return getDepth();
	}

	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final int getPosition()
	{
		return position;
	}

	public final void setPosition(int value)
	{
		position = value;
	}

	public final int getLength()
	{
		return growth;
	}

	public final void setLength(int value)
	{
		growth = value;
	}

	public int getDepth()
	{
		return depth;
	}

	public final void setDepth(int value)
	{
		depth = value;
	}

	public final int getOrigin()
	{
		return origin;
	}

	public final void setOrigin(int value)
	{
		origin = value;
	}
}
