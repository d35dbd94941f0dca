package com.aspose.slides.internal.fotree;

import com.aspose.slides.Collections.Generic.List;

/**
 * A formatting object with child nodes; its characters are those of its children in order.
 */
public class FoElement extends FoNode
{
	private final List<FoNode> children = new List<FoNode>();

	public void addChild(FoNode child)
	{
		children.addItem(child);
	}

	public final ChildIterator getChildNodes()
	{
		return new ChildIterator(children, 0);
	}

	/**
	 * Starts at the given child, so the first next() returns it.
	 */
	public final ChildIterator getChildNodesFrom(FoNode child)
	{
		return new ChildIterator(children, children.indexOf(child));
	}

	@Override
	public CharIterator charIterator()
	{
		return new NodeIterator(this);
	}
}
