package com.aspose.slides.internal.opentype;

/**
 * Font code warnings, written to sink (a NullLogSink, which drops them, unless one is set).
 */
public final class FontLog
{
	public static LogSink sink = new NullLogSink();

	private FontLog()
	{
	}

	public static void warn(String message)
	{
		if (sink.isEnabled())
		{
			sink.writeLine(message);
		}
	}
}
