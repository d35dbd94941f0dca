package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.recordwriters.EncodedValueWriter;
import com.aspose.slides.internal.records.EncodedValueRecord;

import org.junit.Test;

public class PptLayerTest
{
    @Test
    public void fixedPointSplitsSignedHighWordAndFraction()
    {
        assertEquals(1.5f, new FixedPointValue(0x00018000L).getValue(), 0f);
        assertEquals(-0.5f, new FixedPointValue(0xFFFF8000L).getValue(), 0f);
    }

    private static byte[] bytesOf(RecordBase record)
    {
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        record.writeTo(ws);
        ws.flush();
        return ms.toArray();
    }

    private static BinaryBlobRecord blob(int type)
    {
        return new BinaryBlobRecord(type, (byte) 0) {
            public int getDataSize() { return 0; }
            public byte[] getBlobBytes() { return getData(); }
            protected void readData(BinaryReader reader) { }
            public void writeData(WriteStream writer) { }
        };
    }

    @Test
    public void charRecordWritesBlobOffsetInBothBytesBeforeTheBlob()
    {
        CharRecord c = new CharRecord();
        c.setContent(blob(61467));
        byte[] b = bytesOf(c);
        assertEquals(10, c.getDataSize());
        assertEquals(18, b.length);
        assertEquals(3, b[8]);
        assertEquals(3, b[9]);
        assertEquals((byte) 0x1B, b[12]);
        assertEquals((byte) 0xF0, b[13]);
    }

    @Test
    public void getCharsIsNullWhenEmptyAndKeepsOnlyCharRecords()
    {
        CharChildContainer c = new CharChildContainer();
        assertNull(c.getChars());
        c.getChildren().addItem(blob(61464));
        c.getChildren().addItem(new CharRecord());
        assertEquals(1, c.getChars().length);
    }

    @Test
    public void encodedValueWriterTruncatesTheFloatToAWholeNumber()
    {
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        new EncodedValueWriter().write(new EncodedValueRecord(58, 2.9f), ws);
        ws.flush();
        assertArrayEquals(new byte[]{58, 0, 0, 0, 12, 0, 0, 0, 2, 0, 0, 0}, ms.toArray());
    }

    @Test
    public void pairedFlagSetterSetsItsGuardBitAndTheValueBit()
    {
        PenFlags pen = new PenFlags(8);
        pen.setBit19AndBit3(false);
        assertEquals(0x80000L, pen.getBits());
        assertTrue(pen.isBit21ClearOrBit5());
    }

    @Test
    public void flagSetterClearsOnlyItsMask()
    {
        ShapeOptionFlags f = new ShapeOptionFlags(0x10001L);
        f.setBit16(false);
        assertEquals(1, f.getValue());
        BrushFlags b = new BrushFlags(0xFFFFFFFFL);
        b.setBit19(false);
        assertFalse(b.isBit19());
        assertEquals(0xFFF7FFFFL, b.getBits());
    }

    @Test
    public void arrayRecordHeaderHoldsCountDoubledAllocationAndSizeCode()
    {
        ArrayRecord a = new ArrayRecord(325, 9, 0xFFF0);
        assertEquals(6 + 9 * 4, a.getData().length);
        assertEquals(16, a.getData()[2]);
        a.setElement(8, 0x11223344L);
        assertEquals(0x11223344L, a.getElement(8));
        assertArrayEquals(new byte[]{0x44, 0x33, 0x22, 0x11}, a.getElementBytes(8));
        try { a.getElement(9); fail(); } catch (RuntimeException expected) { }
    }

    @Test
    public void arrayRecordReadSizesItsBufferFromTheReadHeader()
    {
        ArrayRecord a = new ArrayRecord(325, 2);
        a.readBody(new BinaryReader(new MemoryStream(new byte[]{1, 0, 4, 0, 2, 0, 7, 0, 9, 9})));
        assertEquals(1, a.getCount());
        assertEquals(8, a.getData().length);
        assertEquals(7, a.getElement(0));
    }

    private static ChunkRecord chunk(long offset, int index, String name)
    {
        ChunkRecord c = new ChunkRecord();
        c.offset = offset;
        c.size = 3;
        c.index = index;
        c.type = (byte) name.length();
        c.instance = 1;
        c.name = name;
        return c;
    }

    @Test
    public void binaryBlockReadsBackItsChunkTableAndEachChunkDecryptsWithItsBlockKey()
    {
        EncryptedBlock key = new EncryptedBlock("pw", new byte[16], 128);
        BinaryBlock block = new BinaryBlock();
        block.chunks = new ChunkRecord[]{chunk(8, 0, "A"), chunk(11, 1, "Bc")};
        block.count = 2;
        byte[] a = key.getDecryptor(0).encrypt(new byte[]{1, 2, 3});
        byte[] b = key.getDecryptor(1).encrypt(new byte[]{4, 5, 6});
        block.payload = new byte[]{a[0], a[1], a[2], b[0], b[1], b[2]};
        block.offset = 14;
        block.size = 4 + 18 + 20;
        byte[] bytes = block.write(key);
        assertEquals(8 + 6 + 42, bytes.length);
        BinaryBlock back = BinaryBlock.read(new MemoryStream(bytes), key);
        assertEquals("Bc", back.chunks[1].name);
        assertEquals(1, back.chunks[1].index);
        assertArrayEquals(new byte[]{4, 5, 6}, back.getChunkBytes(key, 1));
        assertArrayEquals(new byte[]{1, 2, 3}, back.getChunkBytes(key, 0));
    }
}
