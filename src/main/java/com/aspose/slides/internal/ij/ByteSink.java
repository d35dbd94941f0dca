package com.aspose.slides.internal.ij;

/**
 * Where a coder puts the bytes it has finished.
 */
public interface ByteSink {
	// Takes the first count bytes of buffer.
	void write(byte[] buffer, int count);

	void flush();
}
