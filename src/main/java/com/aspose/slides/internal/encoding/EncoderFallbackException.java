/*
 * Exception that records the character, or surrogate pair, that an encoder fallback could not
 * handle, along with its index. The pair constructor checks that ch1 is a high surrogate (55296 to
 * 56319) and ch2 a low surrogate (56320 to 57343). If either check fails, it throws
 * ArgumentOutOfRangeException instead of finishing. The stored fields have no accessors in this
 * class.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.Char;

public final class EncoderFallbackException extends ArgumentException
{
	private char highSurrogate;
	private char lowSurrogate;
	private int index;
	private char character;
	public EncoderFallbackException(String message, char ch, int index)
	{
		super(message);
		character = ch;
		this.index = index;
	}
	public EncoderFallbackException(String message, char ch1, char ch2, int index)
	{
		super(message);
		if (!Char.isHighSurrogate(ch1))
		{
			throw new ArgumentOutOfRangeException(
				"charUnknownHigh",
				ResourceFormatter.formatRange("Valid values are between {0} and {1}, inclusive.", Integer.valueOf(55296), Integer.valueOf(56319)));
		}
		if (!Char.isLowSurrogate(ch2))
		{
			throw new ArgumentOutOfRangeException(
				"CharUnknownLow",
				ResourceFormatter.formatRange("Valid values are between {0} and {1}, inclusive.", Integer.valueOf(56320), Integer.valueOf(57343)));
		}	
		highSurrogate = ch1;
		lowSurrogate = ch2;
		this.index = index;
	}
}
