package com.aspose.slides.internal.content;

import com.aspose.slides.internal.textdata.DecodedText;

/**
 * One line of decoded text pieces; its text is theirs in order.
 */
public class TextLine
{
	private final DecodedText[] pieces;

	public TextLine(DecodedText[] pieces)
	{
		this.pieces = pieces;
	}

	public final String getText()
	{
		StringBuilder sb = new StringBuilder();
		for (DecodedText piece : pieces)
			if (piece.getText() != null)
				sb.append(piece.getText());
		return sb.toString();
	}
}
