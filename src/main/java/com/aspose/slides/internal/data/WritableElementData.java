package com.aspose.slides.internal.data;

/**
 * Byte view that tables are written into (AnyElementData.writeTo copies into it).
 */
public class WritableElementData extends AnyElementData
{
	public WritableElementData(int size)
	{
		super(new byte[size]);
	}

	private WritableElementData(byte[] array, int start, int length)
	{
		super(array, start, length);
	}

	/** The part of this view from offset to its end, writable into the same bytes. */
	public WritableElementData sliceFrom(int offset)
	{
		return new WritableElementData(array, at(offset, length - offset), length - offset);
	}
}
