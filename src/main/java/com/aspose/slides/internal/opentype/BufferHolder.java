/*
 * Holds one SubtableList, created empty at construction and replaceable through the setter.
 */
package com.aspose.slides.internal.opentype;

public class BufferHolder
{
	private SubtableList _buffer;

	public BufferHolder()
	{
		setBuffer(new SubtableList());
	}

	public final SubtableList getBuffer()
	{
		return _buffer;
	}

	public final void setBuffer(SubtableList value)
	{
		_buffer = value;
	}
}
