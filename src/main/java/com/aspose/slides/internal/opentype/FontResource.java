package com.aspose.slides.internal.opentype;

/**
 * Where an interpreter's warnings go: the font log.
 */
public class FontResource
{
	public final void warn(String message)
	{
		FontLog.warn(message);
	}
}
