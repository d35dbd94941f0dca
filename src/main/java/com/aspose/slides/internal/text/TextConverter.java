package com.aspose.slides.internal.text;

/**
 * Swaps each character for its bidi mirror (brackets, comparison signs), as reversed
 * right-to-left runs need.
 */
public final class TextConverter
{
	private TextConverter()
	{
	}

	public static String convert(String text)
	{
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); )
		{
			int cp = text.codePointAt(i);
			sb.appendCodePoint(com.ibm.icu.lang.UCharacter.getMirror(cp));
			i += Character.charCount(cp);
		}
		return sb.toString();
	}
}
