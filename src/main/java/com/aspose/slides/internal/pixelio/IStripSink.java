package com.aspose.slides.internal.pixelio;

/**
 * Receives a TIFF image's encoded sample bytes strip by strip: bytes as they are packed, then how
 * many rows they completed.
 */
public interface IStripSink
{
	void write(byte[] buffer, int length);

	void completeRows(int rows);

	void complete();
}
