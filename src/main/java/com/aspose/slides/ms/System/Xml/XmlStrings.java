package com.aspose.slides.ms.System.Xml;

/**
 * Comparison of names taken from a name table: the same text is the same name.
 */
public final class XmlStrings
{
    private XmlStrings()
    {
    }

    public static boolean equal(String a, String b)
    {
        return a == b || a != null && a.equals(b);
    }

    public static boolean isEqual(String a, String b)
    {
        return equal(a, b);
    }
}
