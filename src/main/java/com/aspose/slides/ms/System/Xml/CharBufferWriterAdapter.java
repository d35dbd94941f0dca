/*
 * Adapts a TextOutputWriter to the CharSink interface by passing each char range unchanged to its
 * writeChars method.
 */
package com.aspose.slides.ms.System.Xml;

public class CharBufferWriterAdapter extends CharSink
{
    private TextOutputWriter writer;

    public CharBufferWriterAdapter(TextOutputWriter writer)
    {
        this.writer = writer;
    }

    @Override
    public void write(char[] buffer, int index, int count)
    {
        writer.writeChars(buffer, index, count);
    }
}
