package com.aspose.slides.internal.fotree;

import com.aspose.slides.Collections.Generic.List;

/**
 * A node of the formatting-object tree, as ElementRegistry.Entry.convert takes and returns it.
 */
public abstract class FoNode
{
	/**
	 * Walks a list of child nodes forward from a start index.
	 */
	public static class ChildIterator
	{
		private final List<FoNode> nodes;
		private int index;

		public ChildIterator(List<FoNode> nodes, int start)
		{
			this.nodes = nodes;
			this.index = start;
		}

		public boolean hasNext()
		{
			return index < nodes.size();
		}

		public FoNode next()
		{
			return nodes.get_Item(index++);
		}
	}

	/**
	 * The characters of this node and of the nodes below it, in document order.
	 */
	public abstract CharIterator charIterator();
}
