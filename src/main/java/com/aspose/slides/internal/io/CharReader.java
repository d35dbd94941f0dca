/*
 * The stream constructors only check and store the stream and encoding. load, called by every
 * read, peek and readToEnd, pulls the whole stream into memory once, strips any byte order mark
 * and decodes everything into the text array. Reads then walk that array by position, so the
 * stream is consumed in full on the first access. Closing releases the stream, yet text already
 * loaded can still be read.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.internal.encoding.Encoding;

/**
 * Reads text from a stream of bytes in an encoding. When asked to (and by default for a file),
 * a byte order mark at the start decides the encoding (UTF-8, UTF-16 either order, UTF-32) and
 * is not part of the text; without one the given encoding, UTF-8 by default, is used. The bytes
 * are read when the text is first asked for.
 */
public class CharReader extends TextReader
{
    private ByteSource stream;
    private Encoding encoding;
    private final boolean detectEncoding;
    private char[] text;
    private int position;

    public CharReader(ByteSource stream)
    {
        this(stream, Encoding.getUtf8(), true);
    }

    public CharReader(ByteSource stream, boolean detectEncodingFromByteOrderMarks)
    {
        this(stream, Encoding.getUtf8(), detectEncodingFromByteOrderMarks);
    }

    public CharReader(ByteSource stream, Encoding encoding)
    {
        this(stream, encoding, true);
    }

    public CharReader(ByteSource stream, Encoding encoding, boolean detectEncodingFromByteOrderMarks)
    {
        if (stream == null)
            throw new ArgumentNullException("stream");
        if (encoding == null)
            throw new ArgumentNullException("encoding");
        this.stream = stream;
        this.encoding = encoding;
        this.detectEncoding = detectEncodingFromByteOrderMarks;
    }

    /**
     * Reads the file at path.
     */
    public CharReader(String path)
    {
        this(openFile(path), Encoding.getUtf8(), true);
    }

    private static ByteSource openFile(String path)
    {
        if (path == null)
            throw new ArgumentNullException("path");
        try
        {
            // The file is read whole into a read-only memory stream, so the file itself is not
            // held open. A missing file becomes FileNotFoundException, and other read failures
            // become IOException.
            return new MemoryStream(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)), false);
        }
        catch (java.nio.file.NoSuchFileException e)
        {
            throw new FileNotFoundException("Could not find file '" + path + "'.");
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    private void load()
    {
        // Once decoded, the text is reused; this early return is also why reads keep working after
        // close if the text was loaded before.
        if (text != null)
            return;
        if (stream == null)
            throw new com.aspose.slides.exceptions.ObjectDisposedException(null, "Cannot read from a closed TextReader.");
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0)
            out.write(buffer, 0, n);
        byte[] bytes = out.toByteArray();
        int skip = 0;
        // The UTF-32 mark FF FE 00 00 is tested before the UTF-16 mark FF FE, because the shorter
        // mark is its prefix and would otherwise win. Without a mark, the given encoding stays and
        // nothing is skipped.
        if (detectEncoding)
        {
            if (bytes.length >= 4 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE && bytes[2] == 0 && bytes[3] == 0)
            {
                encoding = Encoding.getUTF32();
                skip = 4;
            }
            else if (bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF)
            {
                encoding = Encoding.getUtf8();
                skip = 3;
            }
            else if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE)
            {
                encoding = Encoding.getUnicode();
                skip = 2;
            }
            else if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF)
            {
                encoding = Encoding.getBigEndianUnicode();
                skip = 2;
            }
        }
        else
        {
            // With detection off, only the given encoding's own preamble is dropped, and only when
            // it matches in full; an empty preamble skips nothing.
            byte[] preamble = encoding.getPreamble();
            boolean match = preamble.length > 0 && bytes.length >= preamble.length;
            for (int i = 0; match && i < preamble.length; i++)
                match = bytes[i] == preamble[i];
            if (match)
                skip = preamble.length;
        }
        text = encoding.getChars(bytes, skip, bytes.length - skip);
    }

    /**
     * The encoding in use; after the first read, the one the byte order mark chose.
     */
    public Encoding getEncoding()
    {
        return encoding;
    }

    @Override
    public int read()
    {
        load();
        // Gives the char as a non-negative int; -1 marks the end.
        return position < text.length ? text[position++] : -1;
    }

    @Override
    public int peek()
    {
        load();
        return position < text.length ? text[position] : -1;
    }

    @Override
    public int read(char[] buffer, int index, int count)
    {
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        load();
        // n is at most what remains; at the end, or for a count of zero or less, nothing is copied
        // and 0 is returned.
        int n = Math.min(count, text.length - position);
        if (n <= 0)
            return 0;
        System.arraycopy(text, position, buffer, index, n);
        position += n;
        return n;
    }

    @Override
    public String readToEnd()
    {
        load();
        // At the end this gives an empty string and leaves position at the end.
        String rest = new String(text, position, text.length - position);
        position = text.length;
        return rest;
    }

    @Override
    protected void disposeInternal(boolean disposing)
    {
        // The stream is closed once and then dropped; if the text was never loaded, a later read
        // throws ObjectDisposedException from load.
        if (disposing && stream != null)
        {
            stream.close();
            stream = null;
        }
        super.disposeInternal(disposing);
    }
}
