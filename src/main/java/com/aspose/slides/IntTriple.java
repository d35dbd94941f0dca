/*
 * Immutable holder of three ints set in the constructor; only the third is readable, through
 * getDepth.
 */
package com.aspose.slides;

/**
 Generic triplet of integers.
*/
public class IntTriple
{
	private final int width;

	public final int getDepth()
	{
		return depth;
	}

	private final int height;

	private final int depth;

	public IntTriple(int width, int height, int depth)
	{
		this.width = width;
		this.height = height;
		this.depth = depth;
	}
}
