/*
 * Process-wide console facade: a static initializer builds one shared output writer, one error
 * writer and one input reader over the JVM standard streams, and every static write method
 * forwards to the shared output writer. The two writers are auto-flushing StreamWriters wrapped as
 * synchronized writers. setOut swaps the shared writer for all later write calls and for getOut.
 * The two nested ByteSource classes adapt a PrintStream and an InputStream to the library's stream
 * type.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.internal.io.TextReader;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.platform.StdStreams;
import com.aspose.slides.internal.encoding.Encoding;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public class Console {

    /**
     * Write-only adapter: write and flush go straight to the wrapped PrintStream, while read, seek
     * and the position and length setters throw NotSupportedException.
     */
    public static class StdOutStream extends ByteSource {
        private PrintStream stream;
        private StdOutStream(PrintStream stream) {
            this.stream = stream;
        }
        @Override public boolean canRead() { return false; }
        @Override public boolean canSeek() { return true; }
        @Override public boolean canWrite() { return true; }
        @Override public void flush() { stream.flush(); }
        @Override public long getLength() { return 0; }
        @Override public long getPosition() { return 1; }
        @Override public int read(byte[] buffer, int offset, int count) { throw new NotSupportedException(); }
        @Override public long seek(long offset, int origin) { throw new NotSupportedException(); }
        @Override public void setLength(long value) { throw new NotSupportedException(); }
        @Override public void setPosition(long value) { throw new NotSupportedException(); }
        @Override public void write(byte[] buffer, int offset, int count) { stream.write(buffer, offset, count); }
    }

    /**
     * Read-only adapter over an InputStream; flush, write, seek and the position and length
     * setters throw NotSupportedException.
     */
    public static class StdInStream extends ByteSource {
        private InputStream stream;
        private StdInStream(InputStream stream) {
            this.stream = stream;
        }
        @Override public boolean canRead() { return true; }
        @Override public boolean canSeek() { return false; }
        @Override public boolean canWrite() { return false; }
        @Override public void flush() { throw new NotSupportedException(); }
        @Override public long getLength() { return 0; }
        @Override public long getPosition() { return 0; }
        /**
         * Returns the count reported by the InputStream, or -1 at end of stream; an IOException is
         * rethrown unchecked as RuntimeException because the overridden signature declares no
         * checked exception.
         */
        @Override public int read(byte[] buffer, int offset, int count) {
            try {
                return stream.read(buffer, offset, count);
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
        @Override public long seek(long offset, int origin) { throw new NotSupportedException(); }
        @Override public void setLength(long value) { throw new NotSupportedException(); }
        @Override public void setPosition(long value) { throw new NotSupportedException(); }
        @Override public void write(byte[] buffer, int offset, int count) { throw new NotSupportedException(); }
    }

    private static TextWriter err;
    private static TextReader input;
    static TextWriter out;

    /**
     * Both start as the default encoding; initStreams uses fallbackLocale for the two writers and
     * locale for the input reader.
     */
    static Encoding locale = Encoding.getDefault();
    static Encoding fallbackLocale = Encoding.getDefault();

    static {
        // Runs once when the class loads, so out is set before any static write method can use it.
        Console.initStreams(locale, fallbackLocale);
    }

    public static TextWriter getOut() {
        return out;
    }

    /**
     * The int is cast to char, keeping only its low 16 bits, so 65 writes "A" and 65601 (65536 +
     * 65) also writes "A".
     */
    public static void writeChar(int value) {
        out.writeText(String.valueOf((char) value));
    }

    /**
     * Null is rejected before assignment, so the write methods never see a null out through this
     * path.
     */
    public static void setOut(TextWriter out) {
        if (out == null) throw new ArgumentNullException("newOut");
        Console.out = out;
    }

    static void initStreams(Encoding encoding, Encoding fallbackEncoding) {
        // Standard output is reached through createStdout and StdStreams.out, while standard error
        // wraps System.err directly.
        StreamWriter streamWriter = new StreamWriter(Console.createStdout(), fallbackEncoding);
        // Auto-flush is enabled before wrapping, so output is flushed after writes rather than
        // held until an explicit flush.
        streamWriter.setAutoFlush(true);
        out = TextWriter.synchronizedWriter(streamWriter);
        streamWriter = new StreamWriter(new StdOutStream(System.err), fallbackEncoding);
        streamWriter.setAutoFlush(true);
        err = TextWriter.synchronizedWriter(streamWriter);
        CharReader charReader = new CharReader(Console.createStdin(), encoding);
        input = charReader;
        AnimationElementBase.track(out);
        AnimationElementBase.track(err);
        AnimationElementBase.track(input);
    }

    public static void writeObject(Object value) {
        out.writeObject(value);
    }

    public static void writeLine(String value) {
        out.writeLine(value);
    }

    public static void writeLineWith2(String format, Object arg0, Object arg1) {
        out.writeFormatted(format, arg0, arg1);
    }

    public static void writeLineWith3(String format, Object arg0, Object arg1, Object arg2) {
        out.writeFormatted(format, arg0, arg1, arg2);
    }

    /**
     * A null args array writes format verbatim with writeText and skips formatting; calling with
     * no extra arguments passes an empty array, not null, so writeFormatted still runs.
     */
    public static void writeLineFormat(String format, Object... args) {
        if (args == null) {
            out.writeText(format);
        }
        else {
            out.writeFormatted(format, args);
        }
    }

    public static void writeBoolean(boolean value) {
        out.writeBoolean(value);
    }

    public static ByteSource createStdout() {
        return new StdOutStream(StdStreams.out);
    }

    public static ByteSource createStdin() {
        return new StdInStream(System.in);
    }

    public static void writeText(String value) {
        out.writeText(value);
    }

}
