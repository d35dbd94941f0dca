package com.aspose.slides.internal.entries;

import com.aspose.slides.internal.layout5.LayoutNode;

/**
 * One run of a layout node with the bidi index of each of its slots.
 */
public class Entry
{
	public final LayoutNode node;
	public final int[] indexes;

	public Entry(LayoutNode node, int[] indexes)
	{
		this.node = node;
		this.indexes = indexes;
	}

	/**
	 * Gives all count slots the same index.
	 */
	public Entry(LayoutNode node, int index, int count)
	{
		this(node, new int[count]);
		java.util.Arrays.fill(indexes, index);
	}
}
