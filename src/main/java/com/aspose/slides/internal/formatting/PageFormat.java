package com.aspose.slides.internal.formatting;

/**
 * A page format identified by its numeric code; the code picks the page coordinate transform.
 */
public class PageFormat
{
	private final int formatCode;

	public PageFormat(int formatCode)
	{
		this.formatCode = formatCode;
	}

	public final int getFormatCode()
	{
		return formatCode;
	}
}
