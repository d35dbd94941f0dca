/*
 * Base for encoder fallback buffers. initialize sets the input window (index and maxIndex), the
 * EncoderNLS that may receive a left-over high surrogate, and whether a flush is required.
 * fallbackInput then routes each unencodable char, or surrogate pair, to the subclass's
 * fallbackChar or fallbackPair, and nextChar reads the replacements back. lastWasFallback and
 * fallbackCount together limit chains of fallbacks that follow one another.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.ms.System.Char;

public abstract class EncoderFallbackBuffer
{
	public EncoderNLS nextBuffer;
	public int index;
	public int maxIndex;
	public boolean flushRequired;
	public boolean fallbackActive;

	public abstract boolean hasNext();

	public abstract char readChar();

	public abstract int getRemaining();

	public boolean lastWasFallback = false;

	// Number of consecutive fallbacks, used to detect recursive fallback
	public int fallbackCount = 0;

	/**
	 * Also clears the recursion tracking, so a new window starts with no fallback chain.
	 */
	public final void initialize(int index, int maxIndex, EncoderNLS nextBuffer, boolean isFlushRequired)
	{
		this.index = index;
		this.maxIndex = maxIndex;
		this.nextBuffer = nextBuffer;
		this.flushRequired = isFlushRequired;
		this.fallbackActive = false;
		this.lastWasFallback = false;
		this.fallbackCount = 0;
	}

	public final void throwCharFallback(int ch)
	{
		throw new ArgumentException(ResourceFormatter.format("Recursive fallback not allowed for character \\\\u{0:X4}.", Integer.valueOf(ch)), "chars");
	}

	public abstract boolean fallbackPair(char highSurrogate, char lowSurrogate, int index);

	public abstract boolean fallbackChar(char ch, int index);

	public boolean fallbackInput(char ch, char[] chars, int[] charsPtr)
	{
		// charsPtr[0] already points past ch, so one extra is subtracted; charsPtr 7 and index 2
		// give 4.
		int fallbackIndex = charsPtr[0] - index - 1;
		boolean fallbackResult = false;
		if (Char.isHighSurrogate(ch))
		{
			if (charsPtr[0] >= maxIndex)
			{
				// No low surrogate in this block: keep the high surrogate for the next buffer
				if (this.nextBuffer != null && this.nextBuffer.canAccept() == false)
				{
					// Only when a flush is required is the high surrogate parked in charLeftOver;
					// either way no fallback happens and false is returned. If nextBuffer is null
					// or can accept, control falls through to the single-char fallback below.
					if (this.flushRequired)
					{
						this.fallbackActive = true;
						this.nextBuffer.charLeftOver = ch;
					}

					this.lastWasFallback = false;
					return false;
				}
			}
			else
			{
				char lowSurrogate = chars[charsPtr[0]];
				if (Char.isLowSurrogate(lowSurrogate))
				{
					// The old count is compared, so the throw happens once 251 back-to-back
					// fallbacks have already been counted.
					if (this.lastWasFallback && this.fallbackCount++ > 250)
					{
						throwCharFallback(Char.toCodePoint(ch, lowSurrogate));
					}

					// Moves past the low surrogate so the caller does not process it a second
					// time.
					charsPtr[0]++;
					fallbackResult = fallbackPair(ch, lowSurrogate, fallbackIndex);

					this.lastWasFallback = fallbackResult;

					return fallbackResult;
				}
			}
		}

		// The same chain limit applies to single chars and to a high surrogate with no low
		// surrogate after it.
		if (this.lastWasFallback && this.fallbackCount++ > 250)
		{
			throwCharFallback(ch);
		}

		fallbackResult = fallbackChar(ch, fallbackIndex);
		this.lastWasFallback = fallbackResult;
		return fallbackResult;
	}

	public void clearBuffer()
	{
		while (readChar() != '\0')
		{
		}
	}

	/**
	 * Resets the window start and the chain tracking, then drains any pending replacement output.
	 */
	public final void resetState()
	{
		index = 0;
		this.lastWasFallback = false;
		this.fallbackCount = 0;

		clearBuffer();
	}

	public final char nextChar()
	{
		char ch = readChar();
		// A '\0' means the replacement text is used up, so the chain counter starts over.
		this.lastWasFallback = ch != '\0';
		if (ch == '\0')
			this.fallbackCount = 0;
		return ch;
	}
}
