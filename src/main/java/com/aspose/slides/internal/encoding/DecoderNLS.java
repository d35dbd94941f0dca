/*
 * Stateful decoder that wraps an Encoding and passes itself to the encoding's internal char-count
 * and char-conversion routines, which can then read the flush flag through getFlush. Each public
 * entry validates its arguments and records flush. flushing is set true for the count and getChars
 * calls and false for convert. convert zeroes charsUsed before decoding and afterwards reports it
 * as the number of bytes consumed. reset only drains a pending fallback buffer.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class DecoderNLS extends Decoder
{
	/**
	 * With this constructor, encoding stays null and maxCharCount is not set.
	 */
	public DecoderNLS()
	{
		encoding = null;
		reset();
	}

	private Encoding encoding;
	/**
	 * Always false, so the flush term in convert's completed test is always true.
	 */
	public boolean mustFlush()
	{
		return false;
	}
	private boolean flush;
	public boolean flushing;
	public DecoderNLS(Encoding encoding)
	{
		this.encoding = encoding;
		// The maximum char count is taken from the wrapped encoding when the decoder is built.
		maxCharCount = encoding.getMaxCharCount();
		reset();
	}

	public final void clearFlush()
	{
		flush = false;
	}

	@Override
	public int getCharCount(byte[] bytes, int byteIndex, int byteCount)
	{
		// Counting without an explicit flush argument uses flush = false.
		return getCharCount(bytes, byteIndex, byteCount, false);
	}

	@Override
	public int getCharCount(byte[] bytes, int index, int count, boolean flush)
	{
		if (bytes == null) throw new ArgumentNullException("bytes", "Array cannot be null.");
		if (count < 0) throw new ArgumentOutOfRangeException("count", "Non-negative number required.");

		if (index < 0 || count < 0)
			throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");

		if (bytes.length - index < count)
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");

		// Both flags are set before delegating so the internal routine sees this call's settings
		// through this decoder.
		this.flush = flush;
		this.flushing = true;
		return this.encoding.getCharCountInternal(bytes, index, count, this);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
	{
		// Delegates with flush = false.
		return getChars(bytes, byteIndex, byteCount, chars, charIndex, false);
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush)
	{
		if (chars == null || bytes == null) {
			throw new ArgumentNullException(chars == null ? "chars" : "bytes", "Array cannot be null.");
		} else if (byteCount < 0 || charCount < 0) {
			throw new ArgumentOutOfRangeException(byteCount < 0 ? "byteCount" : "charCount", "Non-negative number required.");
		} else {
			this.flush = flush;
			this.flushing = true;
			return this.encoding.getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, this);
		}
	}

	@Override
	public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
	{
		if (bytes == null || chars == null)
			throw new ArgumentNullException(bytes != null ? "chars" : "bytes", "Array cannot be null.");
		if (byteIndex < 0 || byteCount < 0)
			throw new ArgumentOutOfRangeException(byteIndex < 0 ? "byteIndex" : "byteCount", "Non-negative number required.");
		if (bytes.length - byteIndex < byteCount)
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		if (charIndex < 0 || charIndex > chars.length)
			throw new ArgumentOutOfRangeException("charIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		// The output capacity is the rest of chars after charIndex.
		return getChars(bytes, byteIndex, byteCount, chars, charIndex, chars.length - charIndex, flush);
	}

	@Override
	public void reset()
	{
		// Only pending fallback output is discarded; flush, flushing and charsUsed keep their
		// values.
		if (fallbackBuffer != null)
		{
			fallbackBuffer.skipRemaining();
		}
	}

	/**
	 * Zeroed by convert before decoding and read back afterwards as the bytes consumed.
	 */
	public int charsUsed;

	@Override
	public void convert(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush, int[] bytesUsed, int[] charsProduced, boolean[] completed)
	{
		if (bytes == null || chars == null) {
			throw new ArgumentNullException(bytes != null ? "chars" : "bytes", "Array cannot be null.");
		} else if (byteIndex < 0 || byteCount < 0) {
			throw new ArgumentOutOfRangeException(byteIndex < 0 ? "byteIndex" : "byteCount", "Non-negative number required.");
		} else if (charIndex < 0 || charCount < 0) {
			throw new ArgumentOutOfRangeException(charIndex < 0 ? "charIndex" : "charCount", "Non-negative number required.");
		} else if (bytes.length - byteIndex < byteCount) {
			throw new ArgumentOutOfRangeException("bytes", "Index and count must refer to a location within the buffer.");
		} else if (chars.length - charIndex < charCount) {
			throw new ArgumentOutOfRangeException("chars", "Index and count must refer to a location within the buffer.");
		} else {
			if (chars == null || bytes == null) {
				throw new ArgumentNullException(chars == null ? "chars" : "bytes", "Array cannot be null.");
			}

			if (byteCount < 0 || charCount < 0)
				throw new ArgumentOutOfRangeException(byteCount < 0 ? "byteCount" : "charCount", "Non-negative number required.");

			this.flush = flush;
			// flushing is false only on this path, which separates convert from the getChars and
			// getCharCount calls.
			this.flushing = false;
			this.charsUsed = 0;
			charsProduced[0] = this.encoding.getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, this);
			bytesUsed[0] = this.charsUsed;
			// completed is true only when every input byte was used and the fallback buffer holds
			// nothing. For example, byteCount 8 with charsUsed 6 gives false.
			completed[0] = bytesUsed[0] == byteCount && (!flush || !this.mustFlush()) && (this.fallbackBuffer == null || this.fallbackBuffer.getRemaining() == 0);
		}
	}

	public final boolean getFlush()
	{
		return this.flush;
	}
}
