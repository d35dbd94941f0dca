package com.aspose.slides.internal.cssparser;

/**
 * One token of a declaration's value, chained to the next one. Type 35 is an identifier and 4
 * the '/' separator.
 */
public class CssToken
{
	public static final int IDENTIFIER = 35;
	private final int type;
	private final String text;
	private final CssToken next;

	public CssToken(int type, String text, CssToken next)
	{
		this.type = type;
		this.text = text;
		this.next = next;
	}

	public final int getType()
	{
		return type;
	}

	public final String getText()
	{
		return text;
	}

	public final CssToken getNext()
	{
		return next;
	}
}
