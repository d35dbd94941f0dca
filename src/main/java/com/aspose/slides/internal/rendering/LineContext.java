package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.geometry.LineFormat;

/**
 * What a line is drawn with while its caps are fitted: its format.
 */
public class LineContext
{
	private final LineFormat format;

	public LineContext(LineFormat format)
	{
		this.format = format;
	}

	public LineFormat getFormat()
	{
		return format;
	}
}
