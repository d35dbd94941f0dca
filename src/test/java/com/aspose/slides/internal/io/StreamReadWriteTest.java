/*
 * Checks the stream and encoding helpers. MemoryStream handles writing, seeking, reading and
 * resizing. WriteStream writes little-endian values that BinaryReader reads back. CharReader
 * detects the encoding from a byte order mark. FileStream writes a file and reads it back
 * asynchronously. UTF-7 encodes and decodes base64 runs.
 */
package com.aspose.slides.internal.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.encoding.Encoding;

import com.aspose.slides.ms.System.IValueHolder;

import java.io.File;

import org.junit.Test;

public class StreamReadWriteTest
{
    @Test
    public void memoryStreamWritesSeeksAndReads()
    {
        MemoryStream ms = new MemoryStream();
        ms.write(new byte[] { 1, 2, 3 }, 0, 3);
        ms.setPosition(5);
        ms.writeByte((byte) 9);
        // the gap left by writing past the end reads as zeros
        assertArrayEquals(new byte[] { 1, 2, 3, 0, 0, 9 }, ms.toArray());
        // Origin 2 counts from the end, so the position becomes 6 − 4 = 2.
        assertEquals(2L, ms.seek(-4, 2));
        byte[] buf = new byte[10];
        // Only four bytes remain after position 2, and the first one read is the 3.
        assertEquals(4, ms.read(buf, 0, 10));
        assertEquals(3, buf[0]);
        // At the end, read returns 0 and readByte returns -1.
        assertEquals(0, ms.read(buf, 0, 10));
        assertEquals(-1, ms.readByte());
        ms.setLength(1);
        // Cutting the length to 1 pulls the position back from 6 to 1.
        assertEquals(1L, ms.getPosition());
    }

    @Test(expected = NotSupportedException.class)
    public void streamOverAGivenArrayCannotGrow()
    {
        // The stream is built over a fixed two-byte array, so a three-byte write cannot fit and
        // throws.
        MemoryStream ms = new MemoryStream(new byte[2]);
        ms.write(new byte[3], 0, 3);
    }

    @Test
    public void writeStreamPutsTheLeastSignificantByteFirst()
    {
        MemoryStream ms = new MemoryStream();
        WriteStream w = new WriteStream(ms);
        w.writeUInt32(0x01020304L);
        w.writeUInt16(0xFFFE);
        // 0x01020304 is written as 4, 3, 2, 1 and 0xFFFE as 0xFE, 0xFF.
        assertArrayEquals(new byte[] { 4, 3, 2, 1, (byte) 0xFE, (byte) 0xFF }, ms.toArray());
    }

    @Test
    public void binaryReaderReadsWhatWriteStreamWrote()
    {
        MemoryStream ms = new MemoryStream();
        WriteStream w = new WriteStream(ms);
        w.writeInt32(-2);
        w.writeUInt32(0xFFFFFFF0L);
        w.writeInt16((short) 0x1234);
        w.writeFloat(1.5f);
        // The position is rewound so the reader starts at the first written byte.
        ms.setPosition(0);
        BinaryReader r = new BinaryReader(ms);
        assertEquals(-2, r.readInt32());
        assertEquals(0xFFFFFFF0L, r.readUInt32());
        assertEquals(0x1234, r.readInt16());
        assertEquals(1.5f, r.readSingle(), 0f);
    }

    @Test
    public void charReaderTakesTheEncodingFromTheByteOrderMark()
    {
        byte[] text = Encoding.getUnicode().getBytes("h\u00e9\nx");
        byte[] withBom = new byte[text.length + 2];
        // FF FE is the UTF-16 little-endian byte order mark, placed ahead of the encoded text.
        withBom[0] = (byte) 0xFF;
        withBom[1] = (byte) 0xFE;
        System.arraycopy(text, 0, withBom, 2, text.length);
        CharReader reader = new CharReader(new MemoryStream(withBom));
        // readLine stops at the newline and leaves it out. The encoding found is code page 1200.
        assertEquals("h\u00e9", reader.readLine());
        assertEquals(1200, reader.getEncoding().getCodePage());
        assertEquals("x", reader.readToEnd());
        // "é" has no ASCII byte, so it is encoded as "?".
        assertEquals("?", Encoding.getAscii().getString(Encoding.getAscii().getBytes("\u00e9")));
    }

    @Test
    public void fileStreamWritesAFileAndReadsItBackAsynchronously() throws Exception
    {
        File f = File.createTempFile("filestream", ".bin");
        f.deleteOnExit();
        // mode 2 creates, mode 3 opens; access 1 reads only
        FileStream out = new FileStream(f.getPath(), 2);
        out.write(new byte[] { 1, 2, 3, 4 }, 0, 4);
        out.close();

        // The file is opened read-only, and its length is the 4 bytes written.
        FileStream in = new FileStream(f.getPath(), 3, 1);
        assertEquals(4L, in.getLength());
        byte[] buf = new byte[4];
        // beginRead gets no callback and no state, and endRead returns the count of bytes read.
        IValueHolder pending = in.beginRead(buf, 0, 4, null, null);
        assertEquals(4, in.endRead(pending));
        assertArrayEquals(new byte[] { 1, 2, 3, 4 }, buf);
        // After the asynchronous read the position is at the end, so a further read returns 0.
        assertEquals(0, in.read(buf, 0, 4));
        in.close();
    }

    @Test
    public void utf7WritesOtherCharactersAsBase64Runs()
    {
        Encoding utf7 = Encoding.getUTF7();
        // RFC 2152's example: the run after A is closed implicitly by '.'
        assertEquals("A+ImIDkQ.", new String(utf7.getBytes("A\u2262\u0391."), java.nio.charset.StandardCharsets.US_ASCII));
        // '-' after a run needs an explicit close; '+' is written as "+-"
        byte[] bytes = utf7.getBytes("Hi \u263A-1+2");
        assertEquals("Hi +Jjo--1+-2", new String(bytes, java.nio.charset.StandardCharsets.US_ASCII));
        // Decoding the bytes gives back the original text, including the explicitly closed run and
        // the "+-" escape.
        assertEquals("Hi \u263A-1+2", utf7.getString(bytes));
    }
}
