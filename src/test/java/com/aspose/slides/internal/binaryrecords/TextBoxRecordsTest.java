/*
 * Holds the shared helpers that turn a record into bytes and bytes back into a record, plus
 * byte-exact round trips for a fixed-size string record, a style record's link child and a text
 * box with a padded field child. Each case builds its input bytes by hand or writes a record, then
 * compares the decoded fields and the re-written bytes.
 */
package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import org.junit.Test;

public class TextBoxRecordsTest
{
    /**
     * Writes the record with its header and children into memory. The writer is flushed before
     * toArray so the array holds everything written through it.
     */
    static byte[] bytesOf(RecordBase record)
    {
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        record.writeTo(ws);
        ws.flush();
        return ms.toArray();
    }

    static RecordBase read(byte[] bytes)
    {
        // The factory picks the record class from the header, so callers cast the result to the
        // type they expect.
        return RecordFactory.readRecord(new BinaryReader(new MemoryStream(bytes)), null);
    }

    @Test
    public void rtfDateTimeFormatEndsAtFirstNulAndRoundTrips()
    {
        byte[] bytes = new byte[140];
        // The length byte of 132 plus the 8-byte header gives the 140-byte buffer. Payload byte 0
        // (offset 8) starts the id 5.
        bytes[2] = 0x15; bytes[3] = 0x10; bytes[4] = (byte)132; bytes[8] = 5;
        bytes[12] = 'd'; bytes[13] = '\''; bytes[14] = 'm';
        CStringRecord record = (CStringRecord)read(bytes);
        assertEquals(5, record.getId());
        assertEquals("dm", record.getValue());
        // Writing it back reproduces all 140 bytes, including the zero tail after the text.
        assertArrayEquals(bytes, bytesOf(record));
    }

    @Test
    public void interactiveInfoIsTheStyleRecordsAnchor()
    {
        StyleRecord style = new StyleRecord(null);
        HyperlinkRecord link = new HyperlinkRecord();
        link.setId(0xFFFFFFF0L);
        link.setKind((byte)3);
        link.setActionCode(6);
        link.setStopSoundOnClick(true);
        link.setFlags((byte)-1);
        style.getChildren().addItem(link);
        byte[] bytes = bytesOf(style);
        // 32 bytes: the style's header (8), the link's header (8) and a 16-byte link payload.
        assertEquals(32, bytes.length);
        HyperlinkRecord back = ((StyleRecord)read(bytes)).getAnchor();
        // The id comes back as the unsigned value 0xFFFFFFF0 in a long, not sign-extended.
        assertEquals(0xFFFFFFF0L, back.getId());
        assertEquals(3, back.getKind());
        assertEquals(6, back.getActionCode());
        assertTrue(back.isStopSoundOnClick());
        assertEquals(-1, back.getFlags());
        // Offset 8 + 8 + 11 is payload byte 11 of the link child.
        assertEquals(2, bytes[8 + 8 + 11]);
    }

    @Test
    public void textBoxReadsDateTimeFieldAtomPaddedToEightBytes()
    {
        // This is an 8-byte container header of length 16 holding one child whose header has type
        // bytes F7 0F and length 8. The child's payload is the id 3 (4 bytes), the byte value 9
        // and three trailing bytes 1, 2, 3.
        byte[] bytes = { 0xF, 0, 0x0D, (byte)0xF0, 16, 0, 0, 0, 0, 0, (byte)0xF7, 0x0F, 8, 0, 0, 0, 3, 0, 0, 0, 9, 1, 2, 3 };
        ExternalObjectRef box = (ExternalObjectRef)read(bytes);
        // 4087 is 0x0FF7, the child's type in its little-endian header bytes.
        ShapeAtomHeader field = (ShapeAtomHeader)box.findChild(4087);
        assertEquals(3, field.getId());
        assertEquals(9, field.getByteValue());
        // On writing, the three bytes after the byte value come out as zero, so the expected array
        // is zeroed there.
        bytes[21] = bytes[22] = bytes[23] = 0;
        assertArrayEquals(bytes, bytesOf(box));
    }
}
