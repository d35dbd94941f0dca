package com.aspose.slides.internal.charmap;

/**
 * Symbol fonts keep their glyphs under the private-use codes 0xF000-0xF0FF; these move a
 * character code into that block and back.
 */
public final class CharCodeMapper
{
	private CharCodeMapper()
	{
	}

	public static boolean isMapped(int code)
	{
		return (code & 0xFF00) == 0xF000;
	}

	public static int map(int code)
	{
		return code | 0xF000;
	}

	public static int unmap(int code)
	{
		return code & 0xFF;
	}
}
