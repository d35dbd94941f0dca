/*
 * Forward-only cursor over whitespace-trimmed text: the position starts at 0, grows only through
 * advance, and never passes the text length, which is the point where isAtEnd turns true.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.StringExtensions;

public class StringCursor
{
	private final String text;

	public StringCursor(String text)
	{
		this.text = StringExtensions.trim(text);
		position = 0;
	}

	/**
	 * Moves until the current character is ch or the end is reached, and leaves ch unconsumed.
	 */
	private void skipUntil(char ch, boolean skipTerm)
	{
		while (!isAtEnd() && peek() != ch)
			advance();
	}

	public final String substring(int startPos, int stopPos)
	{
		// The range is half-open, [startPos, stopPos), and must be non-empty and within the text,
		// so (2, 5) on "abcdef" gives "cde".
		if (startPos < 0 || startPos >= stopPos)
		{
			throw new ArgumentException("start");
		}
		if (stopPos > this.text.length())
		{
			throw new ArgumentException("end");
		}
		return StringExtensions.substring(text, startPos, stopPos - startPos);
	}

	public final void skipTo(char ch)
	{
		skipUntil(ch, true);
	}

	public final boolean isEmpty()
	{
            return StringExtensions.isNullOrEmpty(text);
	}

	private int position;
	public final int getPosition()
	{
	    return position;
	}

	public final boolean isAtEnd()
	{
		return position >= text.length();
	}

	public final char peek()
	{
		// Has no bounds check, so callers test isAtEnd first, as the skip loops do.
		return text.charAt(position);
	}

	public final void skipWhitespace()
	{
		while (!isAtEnd() && CharUtils.isWhiteSpace(peek()))
			advance();
	}

	public final void advance()
	{
		if (!isAtEnd())
			position++;
	}
}
