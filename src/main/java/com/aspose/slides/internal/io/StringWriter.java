package com.aspose.slides.internal.io;

import com.aspose.slides.internal.encoding.Encoding;

/**
 * A text writer that collects what is written in memory; toString gives the text so far.
 */
public class StringWriter extends TextWriter
{
    private final java.io.StringWriter text = new java.io.StringWriter();

    public StringWriter()
    {
    }

    /**
     * Text in memory is UTF-16.
     */
    @Override
    public Encoding getEncoding()
    {
        return Encoding.getUnicode();
    }

    @Override
    public void writeChar(char value)
    {
        text.write(value);
    }

    @Override
    public void writeString(String value)
    {
        if (value != null)
            text.write(value);
    }

    @Override
    public void flush()
    {
        text.flush();
    }

    @Override
    public String toString()
    {
        return text.toString();
    }
}
