/*
 * Two lookup tables with one int slot per byte value, zero-filled.
 */
package com.aspose.slides.internal.opentype;

public class ByteMapping
{
	int[] encodeTable;
	int[] decodeTable;
	
	{
		encodeTable = new int[256];
		decodeTable = new int[256];
	}
}
