package com.aspose.slides.internal.opentype;

/**
 * TrueType instructions: the bytes of a program from start to end (both inclusive), so a function
 * body can be kept as a range of the program that defines it.
 */
public class InstructionStream
{
	private final byte[] bytes;
	private final int start;
	private final int end;

	public InstructionStream(byte[] code)
	{
		this(code, 0, code.length - 1);
	}

	public InstructionStream(byte[] bytes, int start, int end)
	{
		this.bytes = bytes;
		this.start = start;
		this.end = end;
	}

	public final byte[] getBytes()
	{
		return bytes;
	}

	public final int getStart()
	{
		return start;
	}

	public final int getEnd()
	{
		return end;
	}

	public final byte byteAt(int index)
	{
		return bytes[index];
	}
}
