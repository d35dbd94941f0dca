package com.aspose.slides.internal.opentype;

/**
 * The Type 1 font cipher, byte by byte: kind 0 starts from the eexec key (55665), kind 1 from the
 * charstring key (4330). Each byte moves the state on from the cipher byte.
 */
public class ByteBuffer2
{
	private int state;

	public ByteBuffer2(int kind)
	{
		state = kind == 0 ? 55665 : 4330;
	}

	public final byte decrypt(byte cipher)
	{
		int c = cipher & 0xFF;
		byte plain = (byte)(c ^ (state >> 8));
		state = ((c + state) * 52845 + 22719) & 0xFFFF;
		return plain;
	}

	public final byte encrypt(byte plain)
	{
		int c = (plain & 0xFF) ^ (state >> 8);
		state = ((c + state) * 52845 + 22719) & 0xFFFF;
		return (byte)c;
	}
}
