/*
 * Tests that a SegmentReader merges characters queued in a SegmentBuilder into the text it reads
 * from a UTF-8 byte stream, at the given character offset. Each test builds the reader with
 * readerWithInsert and drains it with readCharByChar.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import com.aspose.slides.internal.io.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class SegmentReaderTest
{
    private static String readCharByChar(SegmentReader reader)
    {
        StringBuilder sb = new StringBuilder();
        // Reads until read() returns -1, the end marker, and casts each int to a char.
        for (int c = reader.read(); c != -1; c = reader.read())
            sb.append((char) c);
        return sb.toString();
    }

    private static SegmentReader readerWithInsert(String source, int offset)
    {
        SegmentReader.SegmentBuilder builder = new SegmentReader.SegmentBuilder();
        // The expected outputs show that this places "YZ", the two characters from index 1 of
        // "XYZW", into the text.
        builder.insert("XYZW".toCharArray(), 1, 2, offset);
        return new SegmentReader(new MemoryStream(source.getBytes(StandardCharsets.UTF_8)), builder);
    }

    @Test
    public void insertedPartOfArrayIsReadInPlace()
    {
        // Offset 3 falls after "abc", so "YZ" sits between "abc" and "def".
        assertEquals("abcYZdef", readCharByChar(readerWithInsert("abcdef", 3)));
    }

    @Test
    public void insertedPartOfArrayAtStartIsReadFirst()
    {
        assertEquals("YZabcdef", readCharByChar(readerWithInsert("abcdef", 0)));
    }
}
