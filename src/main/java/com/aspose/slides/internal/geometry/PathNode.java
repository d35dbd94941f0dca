/*
 * Holds a position, an integer depth and a parent link, passing the position through duplicate on
 * every read and write.
 */
package com.aspose.slides.internal.geometry;

public final class PathNode {
	private Vector2 position = new Vector2();

	public final Vector2 getPosition()
	{
		return position.duplicate();
	}
	private int depth;

	public final int getDepth()
	{
		return this.depth;
	}
	private PathNode parent;

	public final PathNode getParent()
	{
		return this.parent;
	}

	public PathNode(Vector2 position, int depth)
	{
		this.setPosition(position.duplicate());
		this.setDepth(depth);
	}

	public final void setDepth(int value)
	{
		this.depth = value;
	}

	public final void setParent(PathNode value)
	{
		this.parent = value;
	}

	public final void setPosition(Vector2 value)
	{
		this.position = value.duplicate();
	}

	/**
	 * Inserts node between this node and its old parent: if A's parent was P, A.relinkWith(B)
	 * leaves B pointing to P and A pointing to B.
	 */
	public final void relinkWith(PathNode node)
	{
		node.setParent(this.getParent());
		this.setParent(node);
	}

	public final float getX() {
		return getPosition().getX();
	}

	public final float getY() {
		return getPosition().getY();
	}
}
