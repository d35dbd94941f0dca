/*
 * Steps through a ByteStream one index at a time, and subclasses read bytes at the shared position
 * field.
 */
package com.aspose.slides.internal.opentype;

public class CharStringCursor
{
	protected ByteStream stream;
	protected int position;
	public CharStringCursor(ByteStream stream)
	{
		this.stream = stream;
		// Starts before index 0, so the first moveNext selects byte 0, and an empty stream never
		// moves.
		position = -1;
	}

	public final int getPosition()
	{
		return position;
	}

	public final ByteStream getStream()
	{
		return stream;
	}

	public final boolean moveNext()
	{
		if (position < stream.getLength() - 1L)
		{
			position++;
			return true;
		}
		return false;
	}
}
