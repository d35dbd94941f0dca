/*
 * Collects the data that follows a "currentfile eexec" marker and decrypts it one byte at a time
 * through ByteBuffer2. In hex mode it joins each pair of hex digits into one byte. Otherwise it
 * reads binary segments, and each segment starts with a six-byte header that gives its length.
 * Decrypted bytes gather in a ShortBuffer2 until finish copies them into the array that getOutput
 * returns. reset creates a fresh decoder and clears the segment count and the buffer.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.ArrayBase;

public class HexEexecFilter extends DecodingFilter
{
	private byte[] output;

	//  bytes left in the current segment
	private int pending;

	//  hex digits buffer
	private int hexCount;
	private byte[] hexPair = new byte[2];

	//  byte decoder
	private ByteBuffer2 decoder;

	private ShortBuffer2 buffer;

	//  segment header bytes (marker, type, little-endian length)
	private List<Byte> window;

	public HexEexecFilter(FontContext context, DecodingFilter next)
	{
		super(context, next);

		/// <summary>
		/// Start markers.
		/// </summary>
		startTokens = new byte[][] { Encoding.getASCII().getBytes("currentfile eexec\n"),
				Encoding.getASCII().getBytes("currentfile eexec\r\n"),
				Encoding.getASCII().getBytes("currentfile eexec\r") };

		endTokens = new byte[][] { Encoding.getASCII().getBytes("0000000000000000000") };
		window = new List<Byte>(6);
	}

	/**
	 * Turns one ASCII hex digit into its value 0–15 in value[0] and returns true; 'c' gives 12.
	 * For any other byte it returns false, and value[0] keeps the raw byte.
	 */
	private static boolean hexDigit(byte current, byte[] value)
	{
		value[0] = current;
		if ((value[0] & 0xff) >= '0' && (value[0] & 0xff) <= '9')
		{
			value[0] = (byte)((value[0] & 0xff) - '0');
			return true;
		}

		if ((value[0] & 0xff) >= 'A' && (value[0] & 0xff) <= 'F')
		{
			value[0] = (byte)((value[0] & 0xff) - ('A' - 10));
			return true;
		}

		if ((value[0] & 0xff) >= 'a' && (value[0] & 0xff) <= 'f')
		{
			value[0] = (byte)((value[0] & 0xff) - ('a' - 10));
			return true;
		}

		return false;
	}

	@Override
	protected void finish()
	{
		// output is only filled here, so getOutput returns null until finish has run.
		output = new byte[buffer.size()];
		ArrayBase.copyRange(ArrayBase.wrapArray(buffer.toArray()), 0, ArrayBase.wrapArray(output), 0, buffer.size());
		buffer = null;

		super.finish();
	}

	@Override
	protected void consume(int position_redement)
	{
		byte current_byte = input[position_redement];

		// The buffer is created on the first byte consumed after reset or finish, and its size
		// comes from the input length and the current position.
		if (buffer == null)
		{
			if (getOptions().isHex())
			{
				buffer = new ShortBuffer2(input.length - position_redement / 2);
			}
			else
			{
				buffer = new ShortBuffer2(input.length - position_redement);
			}
		}

		boolean decode = false;

		if (getOptions().isHex())
		{
			//  hex digits decoder

			byte[] value = new byte[] { 0 };
			boolean ok = hexDigit(input[position_redement], value);
			byte h = value[0];
			if (ok)
			{
				hexPair[hexCount++] = h;
				// Two digits make one byte; '4' then 'F' give 4*16+15 = 79. Bytes that are not
				// digits, such as whitespace, are skipped without breaking the pair.
				if (hexCount >= 2)
				{
					current_byte = (byte)((hexPair[0] & 0xff) * 16 + (hexPair[1] & 0xff));
					hexCount = 0;
					decode = true;
				}
			}
		}
		else if (pending <= 0)
		{
			//  no segment header: the rest is taken as data
			if ((window.size() == 0) && (input[position_redement]&0xff) != 0x80)
			{
				pending = Integer.MAX_VALUE;
				decode = true;
			}
			else if (window.size() == 1 && ((input[position_redement]&0xff) != 0x02 && (input[position_redement]&0xff) != 0x01))
			{
				pending = Integer.MAX_VALUE;
				decode = true;
			}

			window.addItem(input[position_redement]);

			if (window.size() == 6)
			{
				// Bytes 2–5 hold the segment length in little-endian order; the header 80 01 10 27
				// 00 00 gives 0x2710 = 10000 data bytes before the next header.
				int length = 0;
				length = length + ((window.get_Item(5).byteValue()&0xff) << 24);
				length = length + ((window.get_Item(4).byteValue()&0xff) << 16);
				length = length + ((window.get_Item(3).byteValue()&0xff) << 8);
				length += window.get_Item(2).byteValue()&0xff;

				pending = length;

				window.clear();
			}
		}
		else
		{
			decode = true;
		}

		if (decode)
		{
			buffer.add(decoder.decrypt(current_byte));

			// Only binary mode counts down. When pending reaches 0, the next byte is read as the
			// start of a new header.
			if (!getOptions().isHex())
			{
				pending--;
			}
		}

		super.consume(position_redement);
	}

	public final byte[] getOutput()
	{
		return output;
	}

	@Override
	public void reset()
	{
		// The decoder is created only here, so reset must have run before consume decrypts a byte.
		decoder = new ByteBuffer2(0);
		pending = 0;
		buffer = null;

		super.reset();
	}
}
