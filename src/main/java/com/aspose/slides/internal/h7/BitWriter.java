/*
 * Packs codes into a byte buffer, most significant bit first, and passes whole bytes to a sink.
 * Each writeBits call takes its bit width from a BlockParams strategy and its value from the
 * window bits. The buffer is flushed when fewer than three bytes remain, and finish flushes the
 * buffer and then the sink.
 */
package com.aspose.slides.internal.h7;

import com.aspose.slides.internal.hn.BitMasks;
import com.aspose.slides.internal.hn.ByteArrays;
import com.aspose.slides.internal.ij.ByteSink;
import com.aspose.slides.internal.im.ArrayUtil;

public class BitWriter extends BitBuffer {
	private final ByteSink output;
	private final byte[] buffer;
	private final int capacity;
	/**
	 * Number of free bits left in buffer[byteIndex]; 8 means nothing has been written to that byte
	 * yet.
	 */
	private int bitCount2 = 8;

	public BitWriter(ByteSink sink, int size) {
		output = sink;
		buffer = ByteArrays.allocate(size);
		capacity = buffer.length;
	}

	private void flushBuffer() {
		if (byteIndex > 0) {
			output.write(buffer, byteIndex);
			if (bitCount2 == 8) {
				ArrayUtil.clear(buffer, 0, buffer.length);
			} else {
				// keep the partially filled byte at the front
				buffer[0] = buffer[byteIndex];
				ArrayUtil.clear(buffer, 1, buffer.length - 1);
			}
			byteIndex = 0;
		}
	}

	// packs the code most significant bit first into the buffer
	public void writeBits(BlockParams params) {
		int bitsToWrite = params.getStrategy();
		int value = params.getWindowBits();
		while (bitsToWrite > bitCount2) {
			buffer[byteIndex] |= (byte) (value >> bitsToWrite - bitCount2);
			bitsToWrite -= bitCount2;
			++byteIndex;
			bitCount2 = 8;
		}
		// Writing 5 bits into a fresh byte shifts the masked value left by 3, which leaves
		// bitCount2 at 3.
		buffer[byteIndex] |= (byte) ((byte) (value & BitMasks.lowBits[bitsToWrite]) << bitCount2 - bitsToWrite);
		bitCount2 -= bitsToWrite;
		if (bitCount2 == 0) {
			++byteIndex;
			bitCount2 = 8;
		}
		if (byteIndex + 3 > capacity) {
			flushBuffer();
		}
	}

	public void align() {
		if (bitCount2 != 8) {
			++byteIndex;
			bitCount2 = 8;
		}
	}

	public void finish() {
		flushBuffer();
		output.flush();
	}
}
