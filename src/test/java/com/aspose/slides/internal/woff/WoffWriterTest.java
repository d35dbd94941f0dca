package com.aspose.slides.internal.woff;

import static org.junit.Assert.*;

import com.aspose.slides.internal.io.MemoryStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.zip.Deflater;
import org.junit.Test;

public class WoffWriterTest {
    private static final byte[] RAW = "0123456789012345678901234567890123456789".getBytes();

    private static byte[] woff(int signature) {
        Deflater d = new Deflater();
        d.setInput(RAW);
        d.finish();
        byte[] z = new byte[100];
        int zl = d.deflate(z);
        ByteBuffer b = ByteBuffer.allocate(44 + 40 + 3 + zl + 8);
        b.putInt(signature).putInt(0x00010000).putInt(b.capacity()).putShort((short) 2).putShort((short) 0)
                .putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
        // tags out of order: 'zzzz' stored (3 bytes), 'aaaa' compressed
        b.putInt(0x7a7a7a7a).putInt(84).putInt(3).putInt(3).putInt(7);
        b.putInt(0x61616161).putInt(88).putInt(zl).putInt(RAW.length).putInt(9);
        b.put(new byte[] {1, 2, 3, 0}).put(z, 0, zl);
        return b.array();
    }

    @Test
    public void sortsTablesAndInflatesCompressedOnes() {
        MemoryStream out = new MemoryStream();
        new WoffWriter().writeFont(new MemoryStream(woff(0x774F4646)), out);
        ByteBuffer r = ByteBuffer.wrap(out.toArray());
        assertEquals(0x00010000, r.getInt());
        assertEquals(2, r.getShort());
        assertEquals(32, r.getShort()); // searchRange: largest power of 2 <= 2 tables, times 16
        assertEquals(1, r.getShort());
        assertEquals(0, r.getShort());
        assertEquals(0x61616161, r.getInt());
        assertEquals(9, r.getInt());
        assertEquals(44, r.getInt());
        assertEquals(RAW.length, r.getInt());
        assertEquals(0x7a7a7a7a, r.getInt());
        assertEquals(7, r.getInt());
        assertEquals(84, r.getInt());
        assertEquals(3, r.getInt());
        byte[] all = out.toArray();
        assertArrayEquals(RAW, Arrays.copyOfRange(all, 44, 84));
        assertArrayEquals(new byte[] {1, 2, 3}, Arrays.copyOfRange(all, 84, 87));
    }

    @Test(expected = com.aspose.slides.exceptions.NotSupportedException.class)
    public void rejectsOtherSignature() {
        new WoffWriter().writeFont(new MemoryStream(woff(0x774F4632)), new MemoryStream());
    }
}
