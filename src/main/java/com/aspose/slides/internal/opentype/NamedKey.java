package com.aspose.slides.internal.opentype;

/**
 * Glyph key by glyph name. Two of them are equal when their names are (see Key.equals).
 */
public class NamedKey extends Key
{
	private final String name;

	public NamedKey(String name)
	{
		this.name = name;
	}

	public final String getName()
	{
		return name;
	}

	@Override
	public int hashCode()
	{
		return name == null ? 0 : name.hashCode();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
