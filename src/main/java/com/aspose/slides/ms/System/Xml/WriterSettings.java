package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Encoding;

/**
 * How a RawTextWriter writes: the encoding, the line break written in place of each line break
 * in text (newLineHandling 0; 1 writes a carriage return as a char reference, 2 leaves breaks as
 * they are), the indent unit, a line break before each attribute, and whether chars XML cannot
 * hold are refused.
 */
public class WriterSettings
{
    private final Encoding encoding;
    private final String indentChars;
    private final String newLineChars;
    private final int newLineHandling;
    private final boolean newLineOnAttributes;
    private final boolean checkCharacters;

    public WriterSettings(Encoding encoding, String indentChars, String newLineChars, int newLineHandling,
        boolean newLineOnAttributes, boolean checkCharacters)
    {
        this.encoding = encoding;
        this.indentChars = indentChars;
        this.newLineChars = newLineChars;
        this.newLineHandling = newLineHandling;
        this.newLineOnAttributes = newLineOnAttributes;
        this.checkCharacters = checkCharacters;
    }

    public Encoding getEncoding()
    {
        return encoding;
    }

    public String getIndentChars()
    {
        return indentChars;
    }

    public String getNewLineChars()
    {
        return newLineChars;
    }

    public int getNewLineHandling()
    {
        return newLineHandling;
    }

    public boolean isNewLineOnAttributes()
    {
        return newLineOnAttributes;
    }

    public boolean isCheckCharacters()
    {
        return checkCharacters;
    }
}
