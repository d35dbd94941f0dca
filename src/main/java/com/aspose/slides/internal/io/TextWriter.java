/*
 * Gives a writer that implements only writeChar, getEncoding and flush the full set of write
 * methods. Arrays and strings are split into writeChar calls. Booleans, ints, objects and
 * formatted text are turned into strings first. Each line form writes its value and then this
 * instance's newLine. close goes through dispose, which by default only flushes, so a subclass
 * that releases resources in dispose also has them released by close.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Writes text. Subclasses write single characters (writeChar) and tell their encoding; every
 * other write is built on writeChar. Lines end with the platform's line separator; formats are
 * composite formats ({0}, {1:F2}...).
 */
public abstract class TextWriter implements IDisposable
{
    protected static final String NEW_LINE = System.lineSeparator();

    /**
     * Each writer keeps its own line ending, starting from the platform separator: "\r\n" on
     * Windows, "\n" on most other systems.
     */
    private String newLine = NEW_LINE;

    protected TextWriter()
    {
    }

    /**
     * What writeLine ends a line with; null restores the platform's line separator.
     */
    public void setNewLine(String value)
    {
        newLine = value == null ? NEW_LINE : value;
    }

    public String getNewLine()
    {
        return newLine;
    }

    /**
     * A writer whose calls are serialized on the writer, over writer.
     */
    public static TextWriter synchronizedWriter(TextWriter writer)
    {
        if (writer == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("writer");
        // A writer that is already wrapped is returned as it is, so wrapping twice adds no second
        // layer.
        return writer instanceof SynchronizedWriter ? writer : new SynchronizedWriter(writer, false);
    }

    public abstract Encoding getEncoding();

    public abstract void writeChar(char value);

    public void writeChars(char[] buffer)
    {
        if (buffer != null)
            writeCharRange(buffer, 0, buffer.length);
    }

    public void writeCharRange(char[] buffer, int index, int count)
    {
        if (buffer == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("buffer");
        // There is no range check here. An index or count beyond the array ends in
        // ArrayIndexOutOfBoundsException from buffer[i], after the characters before it have
        // already been written.
        for (int i = index; i < index + count; i++)
            writeChar(buffer[i]);
    }

    public void writeString(String value)
    {
        // Every character becomes a separate writeChar call; subclasses such as StreamWriter and
        // StringWriter override writeString to take the whole string at once.
        if (value != null)
            writeCharRange(value.toCharArray(), 0, value.length());
    }

    public void writeText(String value) { writeString(value); }

    public void writeBoolean(boolean value)
    {
        // The capitalized "True" and "False" differ from Java's Boolean.toString, which gives
        // lowercase.
        writeString(value ? "True" : "False");
    }

    public void writeInt(int value)
    {
        writeString(Integer.toString(value));
    }

    public void writeObject(Object value)
    {
        // A null object, like a null string, writes nothing, so writeObjectLine with null writes
        // only the line ending.
        if (value != null)
            writeString(value.toString());
    }

    public void writeFormat(String format, Object arg0)
    {
        writeString(StringUtil.format(format, arg0));
    }

    public void writeFormat2(String format, Object arg0, Object arg1)
    {
        writeString(StringUtil.format(format, arg0, arg1));
    }

    public void writeFormat3(String format, Object arg0, Object arg1, Object arg2)
    {
        writeString(StringUtil.format(format, arg0, arg1, arg2));
    }

    public void writeFormatArray(String format, Object[] args)
    {
        writeString(StringUtil.format(format, args));
    }

    public void writeFormatted(String format, Object... args)
    {
        writeString(StringUtil.format(format, args));
    }

    public void writeLine()
    {
        writeString(newLine);
    }

    public void writeLine(String value)
    {
        // With a null value, only the line ending is written.
        writeString(value);
        writeLine();
    }

    public void writeLineText(String value) { writeLine(value); }

    public void writeBooleanLine(boolean value)
    {
        writeBoolean(value);
        writeLine();
    }

    public void writeIntLine(int value)
    {
        writeInt(value);
        writeLine();
    }

    public void writeObjectLine(Object value)
    {
        writeObject(value);
        writeLine();
    }

    public void writeLineFormat(String format, Object arg0)
    {
        writeFormat(format, arg0);
        writeLine();
    }

    public void writeLineFormat2(String format, Object arg0, Object arg1)
    {
        writeFormat2(format, arg0, arg1);
        writeLine();
    }

    public void writeLineFormat3(String format, Object arg0, Object arg1, Object arg2)
    {
        writeFormat3(format, arg0, arg1, arg2);
        writeLine();
    }

    public void writeLineFormatArray(String format, Object[] args)
    {
        writeFormatArray(format, args);
        writeLine();
    }

    /**
     * Writes out what the writer holds back.
     */
    public abstract void flush();

    public void close()
    {
        dispose();
    }

    @Override
    public void dispose()
    {
        // The default disposal only flushes; subclasses that own a stream override this to close
        // it.
        flush();
    }
}
