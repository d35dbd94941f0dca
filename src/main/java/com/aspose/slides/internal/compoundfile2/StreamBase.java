package com.aspose.slides.internal.compoundfile2;

/**
 * An entry of a compound file: its name, its directory entry type in state (1 storage, 2 stream,
 * 5 root), the count of bytes it holds in length, and the size its directory entry declares.
 */
public abstract class StreamBase
{
	protected int length = 0;

	protected int state = 0;

	private String name = "";

	private int requestedLength = 0;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final int getRequestedLength()
	{
		return requestedLength;
	}

	public final void setRequestedLength(int value)
	{
		requestedLength = value;
	}
}
