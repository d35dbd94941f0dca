/*
 * Stores an immutable length with a mutable offset that defaults to zero when only the length is
 * given.
 */
package com.aspose.slides;

public class OffsetLength
{
	public final void setOffset(int offset)
	{
		this.offset = offset;
	}

	private int offset;

	public final int getLength()
	{
		return this.length;
	}
	public OffsetLength(int length)
	{
		this.length = length;
	}
	public OffsetLength(int length, int offset)
	{
		this.length = length;
		this.offset = offset;
	}
	private final int length;

}
