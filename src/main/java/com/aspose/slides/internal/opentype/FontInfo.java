package com.aspose.slides.internal.opentype;

/**
 * A font to load: its font type, the name the caller gives it (none when only bytes are given) and
 * its font program bytes.
 */
public class FontInfo
{
	private final int type;
	private final String name;
	private final CharString data;

	public FontInfo(int type, CharString data)
	{
		this(type, null, data);
	}

	public FontInfo(int type, String name, CharString data)
	{
		this.type = type;
		this.name = name;
		this.data = data;
	}

	public String getName()
	{
		return name;
	}

	public final int getType()
	{
		return type;
	}

	public final CharString getData()
	{
		return data;
	}
}
