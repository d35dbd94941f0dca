package com.aspose.slides.internal.pdfexport;

import com.aspose.slides.ms.System.StringUtil;

/**
 * Text buffer for PDF operands; appendFormat fills {n} placeholders and appends the result.
 */
public class LayoutEngineBase
{
	private final StringBuilder text = new StringBuilder();

	public void appendFormat(String format, Object... args)
	{
		text.append(StringUtil.format(format, args));
	}

	@Override
	public String toString()
	{
		return text.toString();
	}
}
