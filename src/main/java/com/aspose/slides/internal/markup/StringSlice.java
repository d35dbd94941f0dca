package com.aspose.slides.internal.markup;

public class StringSlice
{
	// start offset
	public int start;
	// end offset (exclusive)
	public int end;
	// string source
	public final char[] text;

	StringSlice(int start, int end, char[] text)
	{
		this.start = start;
		this.end = end;
		this.text = text;
	}
	
	// slice length
	public int getLength()
	{
		// Start 3 and end 7 give 4. Nothing keeps end at or after start.
		return end - start;
	}
}
