/*
 * Tests several binary record types. FixedPointValue splits a 32-bit value into a signed whole
 * part and a fraction. CharRecord writes its bytes ahead of the child blob's header.
 * CharChildContainer filters its children. BinaryBlock writes a chunk table and payload and reads
 * them back, with each chunk encrypted under the key for its own index.
 */
package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;

import org.junit.Test;

public class PptLayerTest
{
    private static BinaryBlobRecord blob(int type)
    {
        // An anonymous blob with no data: it reports size 0 and does nothing on read or write, so
        // only its header is written.
        return new BinaryBlobRecord(type, (byte) 0) {
            public int getDataSize() { return 0; }
            public byte[] getBlobBytes() { return getData(); }
            protected void readData(BinaryReader reader) { }
            public void writeData(WriteStream writer) { }
        };
    }

    private static ChunkRecord chunk(long offset, int index, String name)
    {
        ChunkRecord c = new ChunkRecord();
        // The fields are set directly; type holds the name's length.
        c.offset = offset; c.size = 3; c.index = index; c.type = (byte) name.length(); c.instance = 1; c.name = name;
        return c;
    }

    @Test
    public void fixedPointSplitsSignedHighWordAndFraction()
    {
        // The high word 1 plus the low word 0x8000, which is one half, gives 1.5. In 0xFFFF8000
        // the signed high word is -1, so -1 + 0.5 = -0.5.
        assertEquals(1.5f, new FixedPointValue(0x00018000L).getValue(), 0f);
        assertEquals(-0.5f, new FixedPointValue(0xFFFF8000L).getValue(), 0f);
    }

    @Test
    public void charRecordWritesBlobOffsetInBothBytesBeforeTheBlob()
    {
        CharRecord c = new CharRecord();
        c.setContent(blob(61467));
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        c.writeTo(ws);
        ws.flush();
        // The bytes are an 8-byte header with type 0x07F9 and length 10, then the byte 3 twice,
        // then the blob's own 8-byte header with type 0xF01B (61467) and length 0.
        assertArrayEquals(new byte[]{0, 0, (byte) 0xF9, 7, 10, 0, 0, 0, 3, 3, 0, 0, 0x1B, (byte) 0xF0, 0, 0, 0, 0}, ms.toArray());
    }

    @Test
    public void getCharsIsNullWhenEmptyAndKeepsOnlyCharRecords()
    {
        CharChildContainer c = new CharChildContainer();
        // An empty container gives null, not an empty array.
        assertNull(c.getChars());
        c.getChildren().addItem(blob(61464));
        c.getChildren().addItem(new CharRecord());
        // Only the CharRecord is counted; the blob child is skipped.
        assertEquals(1, c.getChars().length);
    }

    @Test
    public void binaryBlockReadsBackItsChunkTableAndEachChunkDecryptsWithItsBlockKey()
    {
        EncryptedBlock key = new EncryptedBlock("pw", new byte[16], 128);
        BinaryBlock block = new BinaryBlock();
        block.chunks = new ChunkRecord[]{chunk(8, 0, "A"), chunk(11, 1, "Bc")};
        block.count = 2;
        byte[] a = key.getDecryptor(0).encrypt(new byte[]{1, 2, 3});
        // Each chunk is encrypted with the decryptor for its own index, so it reads back only
        // through that index's key.
        byte[] b = key.getDecryptor(1).encrypt(new byte[]{4, 5, 6});
        block.payload = new byte[]{a[0], a[1], a[2], b[0], b[1], b[2]};
        block.offset = 14;
        block.size = 4 + 18 + 20;
        byte[] bytes = block.write(key);
        // The written length is 8, plus the 6 payload bytes, plus the declared size 42.
        assertEquals(8 + 6 + 42, bytes.length);
        BinaryBlock back = BinaryBlock.read(new MemoryStream(bytes), key);
        assertEquals("Bc", back.chunks[1].name);
        assertEquals(1, back.chunks[1].index);
        // Chunk 1 is read before chunk 0, so decryption does not depend on reading the chunks in
        // order.
        assertArrayEquals(new byte[]{4, 5, 6}, back.getChunkBytes(key, 1));
        assertArrayEquals(new byte[]{1, 2, 3}, back.getChunkBytes(key, 0));
    }
}
