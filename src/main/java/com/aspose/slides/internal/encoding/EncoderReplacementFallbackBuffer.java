/*
 * Fallback buffer that replaces an unencodable char with its entry in the encoding's replacement
 * table, or with '?', and replaces an unencodable surrogate pair with two '?' chars. The shared
 * replacementChars table is filled once per fallback, under a static lock with a second null check
 * inside it. remaining counts pending output: the fallback methods set it, readChar counts it
 * down, and hasNext steps it back up. clearBuffer sets it straight to -1 instead of draining it.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.Char;

import java.util.concurrent.atomic.AtomicReference;

public final class EncoderReplacementFallbackBuffer extends EncoderFallbackBuffer
{
	public EncoderReplacementFallbackBuffer(EncoderReplacementFallback fallback)
	{
		this.fallback = fallback;
		if (fallback.replacementChars == null)
		{
			synchronized( getLock() )
			{
			if (this.fallback.replacementChars == null)
			{
				// The table is stored on the fallback, so later buffers for the same fallback skip
				// this load.
				this.fallback.replacementChars = fallback.encoding.getReplacementChars();
			}
			}
		}
	}

	private static AtomicReference<Object> lockHolder = new AtomicReference<Object>();
	/**
	 * Creates the lock object lazily and returns whatever object the holder contains.
	 */
	private static Object getLock()
	{
		if(lockHolder.get() == null)
		{
			Object lockInstance = new Object();
			lockHolder.set(lockInstance);
		}
		return lockHolder.get();
	}

	private EncoderReplacementFallback fallback;
	private char replacementChar = '\0';

	private int maxReplacementIndex;
	// How many characters are left to output
	private int remaining = -1;

	// Binary search over the (char, replacement) pairs, linear scan for short ranges
	private char lookupReplacement(char ch)
	{
		int left = 0;
		int right = fallback.replacementChars.length;
		for (; ; )
		{
			int range = right - left;
			// A range of 6 or fewer holds at most three pairs, so it is scanned linearly in steps
			// of 2 over the key slots.
			if (range <= 6)
			{
				for (int i = left; i < right; i = i + 2)
				{
					if (fallback.replacementChars[i] == ch)
					{
						return fallback.replacementChars[i + 1];
					}
				}
				// '\0' signals that no entry was found; fallbackChar then uses '?'.
				return '\0';
			}
			// Clearing the low bit keeps the probe on an even key slot; left 10 and right 20 give
			// 15 & 0xfffe = 14.
			int index = (range / 2 + left) & 0xfffe;
			char ch2 = fallback.replacementChars[index];
			if (ch2 == ch)
			{
				return fallback.replacementChars[index + 1];
			}
			if (ch2 < ch)
			{
				left = index;
			}
			else
			{
				right = index;
			}
		}
	}

	@Override
	public char readChar()
	{
		// Decrement comes first. After fallbackChar sets remaining to 1, the first read leaves 0
		// and returns replacementChar, and the second leaves -1 and returns '\0'.
		if (--remaining < 0)
		{
			return '\0';
		}
		// If the decrement wrapped from Integer.MIN_VALUE to Integer.MAX_VALUE, the buffer is
		// reset to empty and reports end.
		if (remaining == Integer.MAX_VALUE)
		{
			remaining = -1;
			return '\0';
		}
		return replacementChar;
	}

	@Override
	public boolean fallbackPair(char highSurrogate, char lowSurrogate, int index)
	{
		if (!Char.isHighSurrogate(highSurrogate))
		{
			throw new ArgumentOutOfRangeException(
				"charUnknownHigh",
				ResourceFormatter.formatRange("Valid values are between {0} and {1}, inclusive.", Integer.valueOf(55296), Integer.valueOf(56319))
			);
		}
		if (!Char.isLowSurrogate(lowSurrogate))
		{
			throw new ArgumentOutOfRangeException(
				"charUnknownLow",
				ResourceFormatter.formatRange("Valid values are between {0} and {1}, inclusive.", Integer.valueOf(56320), Integer.valueOf(57343)));
		}
		// A pair is never looked up; it always yields two '?' chars.
		replacementChar = '?';
		this.maxReplacementIndex = 2;
		this.remaining = 2;
		return true;
	}

	@Override
	public boolean fallbackChar(char ch, int index)
	{
		this.maxReplacementIndex = 1;
		this.remaining = 1;
		this.replacementChar = lookupReplacement(ch);
		if (this.replacementChar == '\0')
			this.replacementChar = '?';
		return true;
	}

	@Override
	public int getRemaining()
	{
		// Negative values, which mean empty, are reported as 0.
		return (this.remaining <= 0) ? 0 : this.remaining;
	}

	@Override
	public boolean hasNext()
	{
		if (this.remaining >= 0)
			this.remaining++;
		// True only while remaining, after the step up, lies between 0 and maxReplacementIndex.
		return (this.remaining < 0 || this.remaining > this.maxReplacementIndex) ? false : true;
	}

	@Override
	public void clearBuffer()
	{
		// Overrides the base draining loop; fallbackCount is not reset here, unlike in resetState.
		this.remaining = -1;
		this.index = 0;
		this.lastWasFallback = false;
	}
}
