/*
 * Writes an ArrayRecord and a PositionedRecord through their writers and reads the little-endian
 * bytes back at fixed offsets. Each record stores its total size at offset 4.
 */
package com.aspose.slides.internal.recordwriters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.geometry.Point2;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.objects.ArrayItem;
import com.aspose.slides.internal.objects.TextItem;
import com.aspose.slides.internal.records.ArrayRecord;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.PositionedRecord;
import com.aspose.slides.internal.serialization.RecordWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import org.junit.Test;

public class TextAndPaletteWritersTest
{
    /** Writes after a 4-byte prefix, so offsets must count from the record's start; returns the record. */
    private static ByteBuffer written(RecordWriter writer, DataRecord record)
    {
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        // The prefix shifts the record, so offsets measured from the stream start would be off by
        // 4.
        ws.writeInt32(-1);
        writer.write(record, ws);
        ws.flush();
        byte[] all = ms.toArray();
        ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(all, 4, all.length)).order(ByteOrder.LITTLE_ENDIAN);
        // The size field at offset 4 must match both the record's own size and the number of bytes
        // actually written.
        assertEquals(record.getRecordSize(), b.getInt(4));
        assertEquals(b.capacity(), b.getInt(4));
        return b;
    }

    @Test
    public void paletteEntriesAreReservedBlueGreenRed()
    {
        ByteBuffer b = written(new ArrayRecordWriter(), new ArrayRecord(50, 3, 1, 2,
            new ArrayItem[] { new ArrayItem(0x11, 0x22, 0x33), new ArrayItem(1, 2, 3) }));
        // 20 header bytes plus two 4-byte entries give 28, and the 2 at offset 16 is the entry
        // count.
        assertEquals(28, b.capacity());
        assertEquals(3, b.getInt(8));
        assertEquals(2, b.getInt(16));
        // ArrayItem(0x11, 0x22, 0x33) is stored as a zero byte followed by its arguments in
        // reverse: 0, 0x33, 0x22, 0x11.
        assertArrayEquals(new byte[] { 0, 0x33, 0x22, 0x11, 0, 3, 2, 1 }, Arrays.copyOfRange(b.array(), 20, 28));
    }

    @Test
    public void eachTextItemIsFollowedByItsPaddedStringAndSpacing()
    {
        TextItem first = new TextItem(new Point2(5, 6), "abc", 4, new Rectangle(0, 0, 10, 10), new int[] { 7, 8, 9 });
        TextItem second = new TextItem(new Point2(1, 1), "d", 0, new Rectangle(), new int[] { 2 });
        ByteBuffer b = written(new PositionedRecordWriter(),
            new PositionedRecord(97, new Rectangle(), 1, 0.5f, 2f, new TextItem[] { first, second }));
        assertEquals(2, b.getInt(36));
        // first item at 40: string at 80 (6 bytes + 2 padding), spacing at 88, second item at 100
        assertEquals(5, b.getInt(40));
        assertEquals(3, b.getInt(48));
        assertEquals(80, b.getInt(52));
        assertEquals(88, b.getInt(76));
        assertEquals('b', b.getChar(82));
        // The spacing values 7, 8 and 9 sit at offsets 88, 92 and 96.
        assertEquals(9, b.getInt(96));
        // Each item is 40 bytes, with its character count at +8, its string offset at +12 and its
        // spacing offset at +36. So the second item, at 100, holds 140 at offset 112 and 144 at
        // offset 136.
        assertEquals(140, b.getInt(112));
        assertEquals(144, b.getInt(136));
        // Strings are UTF-16LE, so "b" is at 80 + 2 and "d" is at 140. "d" takes 2 bytes plus 2
        // bytes of padding, which puts its spacing at 144.
        assertEquals('d', b.getChar(140));
        assertEquals(2, b.getInt(144));
    }
}
