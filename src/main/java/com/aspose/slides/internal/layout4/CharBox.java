package com.aspose.slides.internal.layout4;

/**
 * One character placed on a line, with its width.
 */
public class CharBox
{
	private final char character;
	private final int width;

	public CharBox(char character, int width)
	{
		this.character = character;
		this.width = width;
	}

	public final boolean isSpace()
	{
		return Character.isWhitespace(character) || Character.isSpaceChar(character);
	}

	public final int getWidth()
	{
		return width;
	}
}
