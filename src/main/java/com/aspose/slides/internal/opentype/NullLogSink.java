/*
 * Log sink that discards every message and reports logging as disabled.
 */
package com.aspose.slides.internal.opentype;

public class NullLogSink implements LogSink
{
	@Override
	public final void write(String message)
	{
	}

	@Override
	public final boolean isEnabled()
	{
		return false;
	}

	@Override
	public final void writeLine(String message)
	{
	}
}
