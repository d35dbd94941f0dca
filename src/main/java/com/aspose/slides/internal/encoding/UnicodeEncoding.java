/*
 * Forwards every counting, encoding and decoding call, as well as the code page, web name and
 * preamble, to the encoding that Encoding.getUnicode() returns, so its results always match that
 * encoding's.
 */
package com.aspose.slides.internal.encoding;

/**
 * UTF-16, little-endian, with a byte order mark as preamble: the encoding getUnicode gives,
 * created directly.
 */
public class UnicodeEncoding extends Encoding
{
    /**
     * Fetched once for each instance when it is created; the wrapper holds no other state.
     */
    private final Encoding utf16 = Encoding.getUnicode();

    public UnicodeEncoding()
    {
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        return utf16.getCharCount(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return utf16.getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        return utf16.getBytes(chars, charIndex, charCount, bytes, byteIndex);
    }

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        return utf16.getByteCount(chars, index, count);
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        return utf16.getMaxCharCount(byteCount);
    }

    @Override
    public int getMaxByteCount(int charCount)
    {
        return utf16.getMaxByteCount(charCount);
    }

    @Override
    public int getCodePage()
    {
        return utf16.getCodePage();
    }

    @Override
    public String getWebName()
    {
        return utf16.getWebName();
    }

    @Override
    public byte[] getPreamble()
    {
        return utf16.getPreamble();
    }
}
