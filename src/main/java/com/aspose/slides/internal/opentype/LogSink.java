package com.aspose.slides.internal.opentype;

/**
 * Destination of the font code's diagnostic messages; NullLogSink drops them.
 */
public interface LogSink
{
	void write(String message);

	boolean isEnabled();

	void writeLine(String message);
}
