package com.aspose.slides.internal.content;

import com.aspose.slides.Collections.Generic.List;

/**
 * A block of text lines; its text is the lines' texts joined by line feeds.
 */
public class TextBlock
{
	private final List<TextLine> lines = new List<TextLine>();

	public final void addLine(TextLine line)
	{
		lines.addItem(line);
	}

	public final String getText()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lines.size(); i++)
			sb.append(i == 0 ? "" : "\n").append(lines.get_Item(i).getText());
		return sb.toString();
	}
}
