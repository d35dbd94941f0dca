/*
 * Wraps a byte array and returns the same array reference it was given.
 */
package com.aspose.slides.internal.opentype;

public class ByteHolder {
	private final byte[] data;
	public ByteHolder(byte[] data)
	{
		this.data = data;
	}
	public final byte[] getData() { return data; }
}
