package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;

import org.junit.Test;

public class BinaryRecordsTest
{
    private static byte[] bytesOf(RecordBase record)
    {
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        record.writeTo(ws);
        ws.flush();
        return ms.toArray();
    }

    private static RecordBase read(byte[] bytes)
    {
        return RecordFactory.readRecord(new BinaryReader(new MemoryStream(bytes)), null);
    }

    @Test
    public void atomHeaderPacksInstanceVersionTypeAndLength()
    {
        byte[] bytes = bytesOf(new TextRecord("ab", (short)3));
        // instance 3 in the high 12 bits of the first word, type 4026 = 0x0FBA, length 4, UTF-16LE text
        assertArrayEquals(new byte[] { 0x30, 0, (byte)0xBA, 0x0F, 4, 0, 0, 0, 'a', 0, 'b', 0 }, bytes);

        TextRecord back = (TextRecord)read(bytes);
        assertEquals("ab", back.getText());
        assertEquals(3, back.getRecordHeader().getInstance());
    }

    @Test
    public void containerWritesChildrenInIdOrderAndReadsThemBack()
    {
        ContainerRecord container = new ContainerRecord();
        container.getChildren().addItem(new TextRecord("x", (short)0));
        PropertyRecord property = new PropertyRecord();
        property.setValue(7);
        container.getChildren().addItem(property);

        byte[] bytes = bytesOf(container);
        // version 0xF marks a container; its length is the children's headers and data: (8+8)+(8+2)
        assertEquals(0x0F, bytes[0]);
        assertEquals(26, bytes[4]);
        // the ids list 4100 before 4026, so the property record comes first
        assertEquals(4100, (bytes[10] & 0xff) | (bytes[11] & 0xff) << 8);

        ContainerRecord back = (ContainerRecord)read(bytes);
        assertEquals(7L, back.getLabelRecord().getValue());
        assertEquals("x", back.getTypeRecord().getText());
        assertArrayEquals(bytes, bytesOf(back));
    }

    @Test
    public void unknownRecordsAreKeptAsTheyWereRead()
    {
        // an unknown container (version 0xF, type 60000) holding an unknown 3-byte atom (type 60001)
        byte[] bytes = { 0x0F, 0, 0x60, (byte)0xEA, 11, 0, 0, 0,
                         0x20, 0, 0x61, (byte)0xEA, 3, 0, 0, 0, 5, 6, 7 };
        RecordBase record = read(bytes);
        assertTrue(record instanceof ContainerBase);
        RecordBase atom = ((ContainerBase)record).findChild(60001);
        assertEquals(2, atom.getRecordHeader().getInstance());
        assertArrayEquals(bytes, bytesOf(record));
    }
}
