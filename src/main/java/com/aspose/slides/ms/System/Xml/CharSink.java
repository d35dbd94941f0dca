package com.aspose.slides.ms.System.Xml;

/**
 * Turns bytes into base64 text and hands the chars to write.
 */
public abstract class CharSink
{
    public abstract void write(char[] buffer, int index, int count);

    /**
     * Writes the bytes as base64, padded to whole groups of four chars: 3 bytes give 4 chars,
     * 4 bytes give 8.
     */
    public void encode(byte[] buffer, int index, int count)
    {
        char[] chars = java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(buffer, index, index + count)).toCharArray();
        write(chars, 0, chars.length);
    }
}
