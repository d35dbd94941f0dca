/*
 * Base for decoder fallback buffers: a subclass turns undecodable bytes into replacement text in
 * fallbackBytes, then readChar yields that text one char at a time until it returns '\0'.
 * fallbackChars copies the text into a caller's array, while countChars only counts it. Both
 * reject a high surrogate that follows another high surrogate, a low surrogate with no high
 * surrogate before it, and text that ends on an open high surrogate. setRange must run first,
 * because offset feeds the index arithmetic and maxChars bounds the writes.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.Char;

public abstract class DecoderFallbackBuffer
{
	public abstract char readChar();

	/**
	 * Subtracted from the caller's position to get the index passed to fallbackBytes.
	 */
	public int offset;
	/**
	 * Upper bound on the write position in the output array used by fallbackChars.
	 */
	public int maxChars;

	public final void setRange(int offset, int maxChars)
	{
		this.offset = offset;
		this.maxChars = maxChars;
	}

	public final void throwBytesUnknown(byte[] bytesUnknown)
	{
		TextBuilder sb = new TextBuilder(bytesUnknown.length * 3);
		int i = 0;
		// Only the first 20 bytes are listed in the message
		for (; i < bytesUnknown.length && i < 20; ++i)
		{
			if (sb.length() > 0) sb.append(' ');
			sb.appendFormat(CultureHelper.getCurrentCulture(), "\\x{0:X2}", bytesUnknown[i]);
		}
		// The marker is added whenever the loop stopped at 20, so an input of exactly 20 bytes
		// also gets " ..." even though every byte was listed.
		if (i == 20) sb.append(" ...");
		throw new ArgumentException(ResourceFormatter.format("Recursive fallback not allowed for bytes {0}.", sb.toString()), "bytesUnknown");
	}

	public abstract boolean fallbackBytes(byte[] bytesUnknown, int index);

	public boolean fallbackChars(byte[] bytesUnknown, int index, char[] chars, int[] charIndex)
	{
		// The index passed points at the first unknown byte relative to offset; for example, index
		// 10, offset 2 and 3 unknown bytes give 10 - 2 - 3 = 5.
		if (fallbackBytes(bytesUnknown, index - offset - bytesUnknown.length))
		{
			int count = charIndex[0];
			boolean prevSurrogate = false;
			for (; ; )
			{
				char c = readChar();
				if (c == '\0')
				{
					break;
				}
				if (Char.isSurrogate(c))
				{
					if (Char.isHighSurrogate(c))
					{
						if (prevSurrogate) throw new ArgumentException("String contains invalid Unicode code points.");
						prevSurrogate = true;
					}
					else
					{
						if (!prevSurrogate) throw new ArgumentException("String contains invalid Unicode code points.");
						prevSurrogate = false;
					}
				}
				// When the output would pass maxChars, false is returned and charIndex[0] stays
				// unchanged. Chars already written past it in this call are left in the array but
				// not counted.
				if (count >= maxChars) return false;
				chars[count++] = c;
			}

			if (prevSurrogate) throw new ArgumentException("String contains invalid Unicode code points.");
			charIndex[0] = count;

			return true;
		}
		// When fallbackBytes declines, nothing is written and the call still reports success.
		return true;
	}

	public void skipRemaining()
	{
		while (readChar() != '\0')
		{
		}
	}

	public abstract int getRemaining();

	public int countChars(byte[] bytesUnknown, int index)
	{
		if (fallbackBytes(bytesUnknown, index - offset - bytesUnknown.length))
		{
			int count = 0;
			boolean prevSurrogate = false;
			for (; ; )
			{
				char c = readChar();
				if (c == '\0')
				{
					break;
				}
				if (Char.isSurrogate(c))
				{
					if (Char.isHighSurrogate(c))
					{
						if (prevSurrogate) throw new ArgumentException("String contains invalid Unicode code points.");
						prevSurrogate = true;
					}
					else
					{
						if (!prevSurrogate) throw new ArgumentException("String contains invalid Unicode code points.");
						prevSurrogate = false;
					}
				}
				++count;
			}

			if (prevSurrogate) throw new ArgumentException("String contains invalid Unicode code points.");
			return count;
		}
		// When fallbackBytes declines, the count is 0.
		return 0;
	}

	public final void reset()
	{
		offset = 0;
		// skipRemaining drains any replacement chars still pending, so the next readChar returns
		// '\0'.
		skipRemaining();
	}
}
