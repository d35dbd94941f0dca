/*
 * Validates the arguments of the public count and conversion calls and then hands the work to the
 * encoding's internal routines (getByteCountInternal, getBytesInternal, getCharCountInternal,
 * getCharsInternal, getStringInternal). Every entry here passes null as the coder argument, so
 * each call is a one-shot conversion with no state kept between calls. getEncoder and getDecoder
 * instead wrap this encoding in new EncoderNLS and DecoderNLS objects, which the internal routines
 * receive in place of null. Bad arguments raise ArgumentNullException or
 * ArgumentOutOfRangeException before any conversion starts.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public abstract class AbstractEncoding extends Encoding
{
	protected AbstractEncoding(int codePage)
	{
		super(codePage);
	}
	protected AbstractEncoding(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback)
	{
		super(codePage, encoderFallback, decoderFallback);
	}
	@Override
	public int getByteCount(String s)
	{
		if (s == null) throw new ArgumentNullException("s");			
		// The whole string is copied to a char array and counted from 0 to its length. Unlike the
		// char-array overload, an empty string still reaches getByteCountInternal with a count of
		// 0.
		return getByteCountInternal(com.aspose.slides.ms.System.StringUtil.toCharArray(s), 0, s.length(), null);
	}

	@Override
	public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		if (s == null || bytes == null) throw new ArgumentNullException(s == null ? "s" : "bytes", "Array cannot be null.");
		if (charIndex < 0 || charCount < 0) throw new ArgumentOutOfRangeException(charIndex < 0 ? "charIndex" : "charCount", "Non-negative number required.");
		// Example: a string of length 5 with charIndex 3 and charCount 3 leaves 5 - 3 = 2 chars,
		// which is less than 3, so the call throws.
		if (s.length() - charIndex < charCount) throw new ArgumentOutOfRangeException("s", "Index and count must refer to a location within the string.");
		// byteIndex may equal bytes.length, which leaves zero output room but is not rejected
		// here.
		if (byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		// The whole tail of the output array is offered as capacity; with bytes.length 10 and
		// byteIndex 4 this gives 6.
		int byteCount = bytes.length - byteIndex;
		return getBytesInternal(com.aspose.slides.ms.System.StringUtil.toCharArray(s), charIndex, charCount, bytes, byteIndex, byteCount, null);
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count)
	{
		if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
		if (count < 0) throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		if (index < 0 || count < 0) throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
		if (bytes.length - index < count) throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		// An empty range returns 0 without calling the internal routine.
		if (count == 0) return 0;
		return getCharCountInternal(bytes, index, count, null);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		if (bytes == null || chars == null) throw new ArgumentNullException(bytes == null ? "bytes" : "chars", "Array cannot be null.");
		if (byteIndex < 0 || byteCount < 0) throw new ArgumentOutOfRangeException(byteIndex < 0 ? "byteIndex" : "byteCount", "Non-negative number required.");
		if (bytes.length - byteIndex < byteCount) throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		if (charIndex < 0 || charIndex > chars.length) throw new ArgumentOutOfRangeException("charIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		if (byteCount == 0) return 0;
		// The output capacity is everything from charIndex to the end of chars.
		return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex,
			null);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount)
	{
		if (bytes == null || chars == null) throw new ArgumentNullException(bytes == null ? "bytes" : "chars", "Array cannot be null.");
		if (charCount < 0 || byteCount < 0) throw new ArgumentOutOfRangeException(charCount < 0 ? "charCount" : "byteCount", "Non-negative number required.");
		// Unlike the five-argument form, this overload checks only nulls and negative counts
		// before delegating, and the caller's charCount is passed as the output capacity.
		return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, null);
	}

	@Override
	public int getByteCount(char[] chars, int index, int count)
	{
		if (chars == null) throw new ArgumentNullException("chars", "Array cannot be null.");
		if (count < 0) throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		if (index < 0 || count < 0) throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
		if (chars.length - index < count) throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
		// An empty range returns 0 without calling the internal routine.
		if (count == 0) return 0;
		return getByteCountInternal(chars, index, count, null);
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
	{
		if (chars == null || bytes == null) throw new ArgumentNullException(chars == null ? "chars" : "bytes", "Array cannot be null.");
		if (charIndex < 0 || charCount < 0) throw new ArgumentOutOfRangeException(charIndex < 0 ? "charIndex" : "charCount", "Non-negative number required.");
		if (chars.length - charIndex < charCount) throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
		if (byteIndex < 0 || byteIndex > bytes.length) throw new ArgumentOutOfRangeException("byteIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		if (charCount == 0) return 0;
		return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, bytes.length - byteIndex,
			null);
	}

	@Override
	public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount)
	{
		if (bytes == null || chars == null) throw new ArgumentNullException(bytes == null ? "bytes" : "chars", "Array cannot be null.");
		if (charCount < 0 || byteCount < 0) throw new ArgumentOutOfRangeException(charCount < 0 ? "charCount" : "byteCount", "Non-negative number required.");
		// Only nulls and negative counts are checked here, and the caller's byteCount is passed as
		// the output capacity.
		return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, byteCount, null);
	}

	@Override
	public Encoder getEncoder()
	{
		// Each call builds a new EncoderNLS bound to this encoding, so separate encoders share no
		// state.
		return new EncoderNLS(this);
	}

	@Override
	public Decoder getDecoder()
	{
		return new DecoderNLS(this);
	}

	@Override
	public String getString(byte[] bytes, int index, int count)
	{
		if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
		if (index < 0 || count < 0) throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
		if (bytes.length - index < count) throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		// An empty range returns StringUtil.EMPTY without calling getStringInternal.
		if (count == 0) return com.aspose.slides.ms.System.StringUtil.EMPTY;
		return getStringInternal(bytes, index, count);
	}
}
