/*
 * Declares a resettable codec that writes blocks, transforms bytes and exposes a table.
 */
package com.aspose.slides.internal.h6;

public interface StreamCodec {
	void reset();

	void write(byte[] data, int offset, int size, int block);

	byte[] transform(byte[] data, int[] metrics);

	int[] getTable();
}
