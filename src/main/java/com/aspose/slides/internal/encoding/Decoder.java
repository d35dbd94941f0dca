package com.aspose.slides.internal.encoding;

/**
 * Turns bytes into characters across several calls: bytes that end in the middle of a character
 * are kept for the next call.
 */
public abstract class Decoder
{
    protected Decoder()
    {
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
