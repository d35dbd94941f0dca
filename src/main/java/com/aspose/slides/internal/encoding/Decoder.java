package com.aspose.slides.internal.encoding;

/**
 * Turns bytes into characters across several calls: bytes that end in the middle of a character
 * are kept for the next call.
 */
public abstract class Decoder
{
    /** The most chars one byte gives in this decoder's encoding. */
    protected int maxCharCount;
    /** Replacement chars still to be written for bytes that could not be decoded (null: none). */
    public DecoderFallbackBuffer fallbackBuffer;

    protected Decoder()
    {
    }

    /**
     * As getCharCount; flush marks the last block, after which nothing is kept.
     */
    public int getCharCount(byte[] bytes, int index, int count, boolean flush)
    {
        return getCharCount(bytes, index, count);
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
    {
        return getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    /**
     * getChars into at most charCount chars.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush)
    {
        if (getCharCount(bytes, byteIndex, byteCount, flush) > charCount)
            throw new com.aspose.slides.exceptions.ArgumentException("The output char buffer is too small to contain the decoded characters.", "chars");
        return getChars(bytes, byteIndex, byteCount, chars, charIndex, flush);
    }

    /**
     * Decodes as many of the bytes as fit in charCount chars (halving the bytes taken until they
     * fit); bytesUsed, charsUsed and completed (all bytes used) are the out values.
     */
    public void convert(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, boolean flush, int[] bytesUsed, int[] charsUsed, boolean[] completed)
    {
        if (byteCount == 0 && getCharCount(bytes, byteIndex, 0, flush) <= charCount)
        {
            bytesUsed[0] = 0;
            charsUsed[0] = getChars(bytes, byteIndex, 0, chars, charIndex, flush);
            completed[0] = true;
            return;
        }
        for (int n = byteCount; n > 0; n /= 2, flush = false)
        {
            if (getCharCount(bytes, byteIndex, n, flush) <= charCount)
            {
                bytesUsed[0] = n;
                charsUsed[0] = getChars(bytes, byteIndex, n, chars, charIndex, flush);
                completed[0] = n == byteCount;
                return;
            }
        }
        throw new com.aspose.slides.exceptions.ArgumentException("Conversion buffer overflow.");
    }

    /**
     * How many characters the bytes give, counting what is kept from earlier calls, without
     * consuming anything.
     */
    public abstract int getCharCount(byte[] bytes, int index, int count);

    /**
     * Decodes the bytes into chars from charIndex and returns how many chars were written.
     */
    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

    /**
     * Forgets the bytes kept from earlier calls.
     */
    public abstract void reset();
}
