package com.aspose.slides.internal.hn;

/**
 * Byte buffers for the coders.
 */
public final class ByteArrays {
	private ByteArrays() {
	}

	// A zero-filled buffer of the given size.
	public static byte[] allocate(int size) {
		return new byte[size];
	}
}
