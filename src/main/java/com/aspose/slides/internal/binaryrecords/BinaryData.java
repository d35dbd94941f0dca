/*
 * Exposes an object's content as a byte array for callers needing raw bytes.
 */
package com.aspose.slides.internal.binaryrecords;

public interface BinaryData
{
	public abstract byte[] getBytes();
}
