package com.aspose.slides.ms.System.Xml;

/**
 * Character classes of XML names and white space (names without ':', as the XPath lexer reads
 * prefix and local name apart).
 */
public final class XmlCharType
{
    private static final byte WHITESPACE = 1;
    private static final byte START_NAME = 2;
    private static final byte NAME = 4;

    private static XmlCharType shared;

    private final byte[] properties = new byte[0x10000];

    private XmlCharType()
    {
        for (int i = 0; i < properties.length; i++)
        {
            char c = (char) i;
            byte p = 0;
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n')
                p |= WHITESPACE;
            boolean start = Character.isLetter(c) || c == '_'
                    || (c >= 0xC0 && c != 0xD7 && c != 0xF7 && c < 0x2000 && !Character.isISOControl(c));
            if (start)
                p |= START_NAME | NAME;
            else if (Character.isDigit(c) || c == '-' || c == '.' || c == 0xB7
                    || Character.getType(c) == Character.NON_SPACING_MARK
                    || Character.getType(c) == Character.COMBINING_SPACING_MARK)
                p |= NAME;
            properties[i] = p;
        }
    }

    /**
     * The one table, built on first use.
     */
    public static synchronized XmlCharType getShared()
    {
        if (shared == null)
            shared = new XmlCharType();
        return shared;
    }

    /**
     * The table these tests read (the shared one hands out itself).
     */
    public XmlCharType getCharType()
    {
        return this;
    }

    public boolean isWhitespace(char c)
    {
        return (properties[c] & WHITESPACE) != 0;
    }

    public boolean isStartNameChar(char c)
    {
        return (properties[c] & START_NAME) != 0;
    }

    public boolean isNameChar(char c)
    {
        return (properties[c] & NAME) != 0;
    }

    public static boolean isDigit(char c)
    {
        return c >= '0' && c <= '9';
    }

    public static boolean isSurrogate(int c)
    {
        return c >= 0xD800 && c <= 0xDFFF;
    }
}
