package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
}
