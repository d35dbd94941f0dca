package com.aspose.slides.internal.opentype;

/**
 * Glyph key by numeric glyph id. Two of them are equal when their ids are (see Key.equals); the
 * default key is glyph 0, the .notdef glyph of an OpenType font.
 */
public class Defaults extends Key
{
	private final int id;

	public Defaults(int id)
	{
		this.id = id;
	}

	public static Defaults getDefaultKey()
	{
		return new Defaults(0);
	}

	public final int getId()
	{
		return id;
	}

	public final int getValue()
	{
		return id;
	}

	public final int getGlyphId()
	{
		return id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}

	@Override
	public String toString()
	{
		return Integer.toString(id);
	}
}
