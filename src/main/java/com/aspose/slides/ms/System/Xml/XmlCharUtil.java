package com.aspose.slides.ms.System.Xml;

/**
 * UTF-16 surrogate handling for XML characters.
 */
public final class XmlCharUtil
{
    private XmlCharUtil()
    {
    }

    public static boolean isHighSurrogate(int ch)
    {
        return ch >= 0xD800 && ch <= 0xDBFF;
    }

    /**
     * The code point of a surrogate pair, given the low one first.
     */
    public static int combineSurrogateChar(int lowChar, int highChar)
    {
        return (lowChar - 0xDC00) | ((highChar - 0xD800) << 10) + 0x10000;
    }
}
