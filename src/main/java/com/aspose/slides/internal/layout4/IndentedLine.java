/*
 * A flow line starting at a given offset that also adds each space character's width to its
 * trailing width.
 */
package com.aspose.slides.internal.layout4;

public class IndentedLine extends Line
{
	public IndentedLine(int startOffset)
	{
		this.setFlag(BlockFlag.FLOW, true);
		this.setStartOffset(startOffset);
	}

	@Override
	public void addCharacter(CharBox character)
	{
		super.addCharacter(character);
		if (character.isSpace())
			this.trailingWidth += character.getWidth();
	}
}
