package com.aspose.slides.internal.layout4;

/**
 * A line of characters from a start offset; its width is the sum of the character widths.
 * trailingWidth is left to the kinds of line that track it (IndentedLine).
 */
public class Line extends Block
{
	private int startOffset;
	private int width;
	protected int trailingWidth;

	public void addCharacter(CharBox character)
	{
		width += character.getWidth();
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getStartOffset()
	{
		return startOffset;
	}

	public final void setStartOffset(int value)
	{
		startOffset = value;
	}
}
