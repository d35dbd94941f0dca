package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.internal.recordwriters.EncodedValueWriter;
import com.aspose.slides.internal.recordwriters.LengthPrefixedWriter;
import com.aspose.slides.internal.recordwriters.NullableRefWriter;
import com.aspose.slides.internal.recordwriters.ExtendedRecordWriter;
import com.aspose.slides.internal.recordwriters.TransientRecordWriter;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.EncodedValueRecord;
import com.aspose.slides.internal.records.LengthPrefixedRecord;
import com.aspose.slides.internal.records.NullableRefRecord;
import com.aspose.slides.internal.records.ExtendedRecord;
import com.aspose.slides.internal.records.TransientRecord;
import com.aspose.slides.internal.serialization.RecordWriter;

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

        // a bitmap picture record (type 0xF01F) is read as its own class and written back unchanged
        byte[] blip = { (byte)0x80, 0x7A, 0x1F, (byte)0xF0, 3, 0, 0, 0, 1, 2, 3 };
        assertTrue(read(blip) instanceof HeaderRecord);
        assertArrayEquals(blip, bytesOf(read(blip)));
    }

    private static byte[] cat(byte[]... parts)
    {
        MemoryStream ms = new MemoryStream();
        for (byte[] part : parts)
            ms.write(part, 0, part.length);
        return ms.toArray();
    }

    @Test
    public void compositeMonikerReadsItsItemsByClassIdAndWritesThemBack()
    {
        byte[] pointer = MonikerFactory.pointerClassId.toByteArray();
        byte[] anti = MonikerFactory.parentClassId.toByteArray();
        // count 2: a pointer moniker (no bytes after its class id), then an anti moniker of count 2
        byte[] bytes = cat(new byte[] { 2, 0, 0, 0 }, pointer, anti, new byte[] { 2, 0, 0, 0 });
        CompositeMoniker composite = new CompositeMoniker();
        composite.read(new BinaryReader(new MemoryStream(bytes)));

        assertTrue(composite.getItems()[0].getMoniker() instanceof PointerMoniker);
        ParentFileMoniker parent = (ParentFileMoniker)composite.getItems()[1].getMoniker();
        assertEquals(2L, parent.getCount());
        // the size is the bytes written: the count, then each item's 16-byte class id and its data
        assertEquals(4 + 16 + 20, composite.getSize());

        MemoryStream out = new MemoryStream();
        WriteStream ws = new WriteStream(out);
        composite.write(ws);
        ws.flush();
        assertArrayEquals(bytes, out.toArray());

        // a count the rest of the stream cannot hold is refused before any item is read
        try
        {
            new CompositeMoniker().read(new BinaryReader(new MemoryStream(cat(new byte[] { 9, 0, 0, 0 }, anti))));
            fail();
        }
        catch (OleStreamException expected)
        {
        }
    }

    @Test
    public void oleStreamHeaderWithoutItemMonikerWritesAndReadsBack()
    {
        // a linked header (flag 1) with no monikers: each length is zero and no moniker follows
        OleStreamHeader header = new OleStreamHeader();
        header.setStreamFlag(1);
        MemoryStream out = new MemoryStream();
        WriteStream ws = new WriteStream(out);
        header.write(ws);
        ws.flush();

        OleStreamHeader back = new OleStreamHeader(new BinaryReader(new MemoryStream(out.toArray())));
        assertEquals(1, back.getStreamFlag());
        assertEquals(null, back.getItemMoniker());
    }

    @Test
    public void itemMonikerLengthsCountTheUnicodeTextAfterTheAnsiText()
    {
        // each length covers the ANSI text, its zero and the UTF-16 text that follows:
        // "!" (2 + 2 bytes), then "A1" (3 + 4 bytes)
        byte[] bytes = { 4, 0, 0, 0, '!', 0, '!', 0, 7, 0, 0, 0, 'A', '1', 0, 'A', 0, '1', 0 };
        ItemMoniker moniker = new ItemMoniker();
        moniker.read(new BinaryReader(new MemoryStream(bytes)));
        assertEquals("!", moniker.getUnicodeDelimiter());
        assertEquals("A1", moniker.getUnicodeItemName());
        assertEquals(bytes.length, moniker.getSize());

        MemoryStream out = new MemoryStream();
        WriteStream ws = new WriteStream(out);
        moniker.write(ws);
        ws.flush();
        assertArrayEquals(bytes, out.toArray());
    }

    private static byte[] written(RecordWriter writer, DataRecord record)
    {
        MemoryStream ms = new MemoryStream();
        WriteStream ws = new WriteStream(ms);
        assertTrue(writer.write(record, ws));
        ws.flush();
        byte[] bytes = ms.toArray();
        // the size in the header is the whole record's
        assertEquals(bytes.length, (bytes[4] & 0xff) | (bytes[5] & 0xff) << 8);
        return bytes;
    }

    @Test
    public void metafileRecordWritersWriteTheSizeTheirHeaderDeclares()
    {
        com.aspose.slides.internal.geometry.Point2[] points = {
            new com.aspose.slides.internal.geometry.Point2(1, -2), new com.aspose.slides.internal.geometry.Point2(3, 4) };
        byte[] poly = written(new LengthPrefixedWriter(),
            new LengthPrefixedRecord(88, new com.aspose.slides.internal.drawing.Rectangle(10, 20, 30, 40), points));
        // type, size, bounds as left/top/right/bottom, count 2, then 16-bit points
        assertEquals(88, poly[0]);
        assertEquals(40, poly[16]);
        assertEquals(60, poly[20]);
        assertEquals(2, poly[24]);
        assertArrayEquals(new byte[] { 1, 0, (byte)0xFE, (byte)0xFF, 3, 0, 4, 0 }, java.util.Arrays.copyOfRange(poly, 28, 36));

        // the bitmap header and bits land at the offsets the fixed fields name, counted from the record start
        MemoryStream ms = new MemoryStream();
        ms.write(new byte[5], 0, 5);
        WriteStream ws = new WriteStream(ms);
        new ExtendedRecordWriter().write(new ExtendedRecord(81, new com.aspose.slides.internal.drawing.Rectangle(),
            0, 0, 0, 0, 2, 1, 0, 0xCC0020, new byte[] { 1, 2, 3 }, new byte[] { 9, 8 }), ws);
        ws.flush();
        byte[] bitmap = java.util.Arrays.copyOfRange(ms.toArray(), 5, 5 + 77);
        assertEquals(77, ms.toArray().length - 5);
        assertEquals(72, bitmap[48]);
        assertEquals(75, bitmap[56]);
        assertArrayEquals(new byte[] { 1, 2, 3, 9, 8 }, java.util.Arrays.copyOfRange(bitmap, 72, 77));

        // two polygons: counts 2 then 1 before the three points
        byte[] polys = written(new TransientRecordWriter(), new TransientRecord(8, new com.aspose.slides.internal.drawing.Rectangle(),
            new com.aspose.slides.internal.geometry.Point2[][] { points, { points[0] } }));
        assertEquals(2, polys[24]);
        assertEquals(3, polys[28]);
        assertEquals(1, polys[36]);
        // no data: only the three fields follow the header
        assertEquals(20, written(new NullableRefWriter(), new NullableRefRecord(70, 1, 2, 3, null)).length);
    }

    @Test
    public void bitCodersWriteCodesMostSignificantBitFirst()
    {
        // 3 bits 101 then 7 bits 1111111, aligned: 10111111 11000000
        final MemoryStream sink = new MemoryStream();
        com.aspose.slides.internal.h7.BitWriter bits = new com.aspose.slides.internal.h7.BitWriter(
            new com.aspose.slides.internal.ij.ByteSink() {
                public void write(byte[] buffer, int count) { sink.write(buffer, 0, count); }
                public void flush() { }
            }, 16);
        com.aspose.slides.internal.h7.BlockParams code = com.aspose.slides.internal.h7.BlockParams.createDefault();
        code.setStrategy(3);
        code.setWindowBits(0x5);
        bits.writeBits(code);
        code.setStrategy(7);
        code.setWindowBits(0xFF);
        bits.writeBits(code);
        bits.align();
        bits.finish();
        assertArrayEquals(new byte[] { (byte)0xBF, (byte)0xC0 }, sink.toArray());

        // a fresh adaptive model is uniform: four symbols get four different 2-bit codes
        java.util.Set<Integer> codes = new java.util.HashSet<Integer>();
        for (int symbol = 0; symbol < 4; symbol++)
        {
            byte[] out = new byte[1];
            com.aspose.slides.internal.common.BitWriter writer = new com.aspose.slides.internal.common.BitWriter(out);
            new com.aspose.slides.internal.huffman.AdaptiveHuffman(writer, 4).encode(symbol);
            assertEquals(0, writer.getPosition());
            writer.flush();
            assertEquals(0, out[0] & 0x3F);
            codes.add(out[0] & 0xC0);
        }
        assertEquals(4, codes.size());
    }

    @Test
    public void currentUserAtomKeepsTheEditOffsetAndPrefersTheUnicodeName()
    {
        byte[] fixed = { 20, 0, 0, 0, 0x5F, (byte)0xC0, (byte)0x91, (byte)0xE3, 0x34, 0x12, 0, 0, 2, 0,
                         (byte)0xF4, 3, 3, 0, 0, 0 };
        // length 20 + 2 + 4 + 4: the ANSI name "ab", release version 8, the UTF-16 name "xy"
        byte[] full = cat(new byte[] { 0, 0, (byte)0xF6, 0x0F, 30, 0, 0, 0 }, fixed,
                          new byte[] { 'a', 'b', 8, 0, 0, 0, 'x', 0, 'y', 0 });
        CurrentUserAtom atom = (CurrentUserAtom)read(full);
        assertEquals(0x1234, atom.getCurrentEditOffset());
        assertEquals("xy", atom.getUserName());
        assertArrayEquals(full, bytesOf(atom));

        // without room for the UTF-16 name the ANSI one is the user name, and none is written back
        byte[] ansiOnly = cat(new byte[] { 0, 0, (byte)0xF6, 0x0F, 26, 0, 0, 0 }, fixed, new byte[] { 'a', 'b', 8, 0, 0, 0 });
        atom = (CurrentUserAtom)read(ansiOnly);
        assertEquals("ab", atom.getUserName());
        assertArrayEquals(ansiOnly, bytesOf(atom));
    }

    @Test
    public void rc4DecryptorContinuesTheKeyStreamAcrossCalls()
    {
        // key "Secret", "Attack at dawn" -> 45 A0 1F 64 5F C3 5B 38 35 52 54 4B 9B F5, taken in two calls
        RC4Decryptor rc4 = new RC4Decryptor("Secret".getBytes());
        assertArrayEquals(new byte[] { 0x45, (byte)0xA0, 0x1F, 0x64, 0x5F, (byte)0xC3 }, rc4.decrypt("Attack".getBytes()));
        assertArrayEquals(new byte[] { 0x5B, 0x38, 0x35, 0x52, 0x54, 0x4B, (byte)0x9B, (byte)0xF5 }, rc4.decrypt(" at dawn".getBytes()));
    }

    @Test
    public void blockKeyHashesTheSaltAndTheUtf16Password() throws Exception
    {
        byte[] salt = new byte[16];
        for (int i = 0; i < salt.length; i++)
            salt[i] = (byte)(i * 7);
        // MS-OFFCRYPTO RC4 CryptoAPI: H0 = SHA-1(salt + UTF-16LE password), block key = SHA-1(H0 + block number)
        java.security.MessageDigest sha1 = java.security.MessageDigest.getInstance("SHA-1");
        sha1.update(salt);
        sha1.update("secret".getBytes(java.nio.charset.StandardCharsets.UTF_16LE));
        byte[] h0 = sha1.digest();
        sha1.update(h0);
        sha1.update(new byte[] { 2, 0, 0, 0 });
        byte[] expected = java.util.Arrays.copyOf(sha1.digest(), 16);
        assertArrayEquals(expected, new EncryptedBlock("secret", salt, 128).getBlockKey(2));
    }

    @Test
    public void externalStorageKeepsItsDataCompressedWithTheInflatedLength()
    {
        byte[] payload = new byte[300];
        for (int i = 0; i < payload.length; i++)
            payload[i] = (byte)(i % 7);
        ExternalStorageRecord record = new ExternalStorageRecord();
        record.setData(payload);
        byte[] bytes = bytesOf(record);
        // instance 1: the inflated length, then the zlib stream
        assertEquals(300, (bytes[8] & 0xff) | (bytes[9] & 0xff) << 8);
        assertEquals(0x78, bytes[12]);
        assertArrayEquals(payload, ((ExternalStorageRecord)read(bytes)).getData());

        // instance 0 holds the data uncompressed and writes it back so
        byte[] plain = { 0, 0, 0x11, 0x10, 3, 0, 0, 0, 4, 5, 6 };
        ExternalStorageRecord stored = (ExternalStorageRecord)read(plain);
        assertArrayEquals(new byte[] { 4, 5, 6 }, stored.getData());
        assertArrayEquals(plain, bytesOf(stored));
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
