/*
 * Declares operations to encode and decode blocks and to update, read and advance codec state.
 */
package com.aspose.slides.internal.h6;

public interface BlockCodec {
	void encodeBlock(byte[] data, int len, int[] outBuf, int[] offsets);

	void decodeBlock(int[] inBuf, int[] outBuf);

	void update(int state, int delta);

	int getState();

	void advance(int k);

	boolean isDone();
}
