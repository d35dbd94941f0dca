/*
 * Tests VBA compression and the project's module bookkeeping streams. It decompresses a hand-built
 * chunk, checks that a bad copy token is rejected, and compresses a two-chunk text and reads it
 * back. It also builds a minimal compound file by hand to read a module name map, and edits the
 * module lines of the PROJECT text stream.
 */
package com.aspose.slides.internal.emfplus3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.compoundfile2.CompoundFileSystem;
import com.aspose.slides.internal.io.MemoryStream;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class VbaStreamTest
{
    // container signature 1, chunk header 0xB005 (6 body bytes, signature 3, compressed), flag
    // byte 0x08: three literals, then a copy token at position 3 (4 offset bits): offset 3, length 6
    private static final byte[] ABC_THRICE = {1, 0x05, (byte) 0xB0, 0x08, 'a', 'b', 'c', 0x03, 0x20};

    @Test
    public void copyTokensRepeatEarlierOutput()
    {
        // After the three literals, the copy starts 3 bytes back and copies 6, overlapping its own
        // output, so "abc" is repeated twice more.
        assertArrayEquals("abcabcabc".getBytes(StandardCharsets.US_ASCII), VbaCompression.decompress(ABC_THRICE));
    }

    /**
     * Only one byte has been decompressed when the copy token asks for offset 2, which lands
     * before the chunk's start.
     */
    @Test(expected = InvalidFormatException.class)
    public void copyReachingBeforeTheChunkIsRejected()
    {
        // a copy token at position 1 with offset 2
        VbaCompression.decompress(new byte[]{1, 0x03, (byte) 0xB0, 0x02, 'a', 0x00, 0x10});
    }

    @Test
    public void compressedTextOverTwoChunksReadsBack()
    {
        StringBuilder text = new StringBuilder();
        // More than 6000 bytes of text cannot fit in one 4096-byte chunk, so compression must
        // continue into a second chunk.
        for (int i = 0; text.length() < 6000; i++)
        {
            // Only 37 distinct lines recur, so the text is repetitive enough to compress to less
            // than half its size.
            text.append("Sub Macro").append(i % 37).append("()\r\n  MsgBox \"Hello\"\r\nEnd Sub\r\n");
        }
        byte[] data = text.toString().getBytes(StandardCharsets.US_ASCII);
        byte[] compressed = VbaCompression.compress(data);
        assertTrue(compressed.length < data.length / 2);
        assertArrayEquals(data, VbaCompression.decompress(compressed));
    }

    /**
     * A name map entry is the name in single-byte form with a zero terminator, then the name in
     * UTF-16LE with a two-byte zero terminator.
     */
    private static byte[] nameMapEntry(String name)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(name.getBytes(StandardCharsets.ISO_8859_1));
        out.write(0);
        out.writeBytes(name.getBytes(StandardCharsets.UTF_16LE));
        out.write(0);
        out.write(0);
        return out.toByteArray();
    }

    /**
     * A compound file of 512-byte sectors (0 FAT, 1 directory, 2 mini stream, 3 mini FAT) whose
     * root holds one small stream.
     */
    private static byte[] compoundFile(String streamName, byte[] stream)
    {
        // Five 512-byte blocks: the header first, then sectors 0 to 3, so sector n starts at byte
        // 512 * (n + 1).
        ByteBuffer b = ByteBuffer.allocate(512 * 5).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(0, 0xE11AB1A1E011CFD0L);
        b.putShort(24, (short) 0x3E);
        b.putShort(26, (short) 3);
        b.putShort(28, (short) 0xFFFE);
        // Sector shift 9 gives 2^9 = 512-byte sectors; mini sector shift 6 gives 64-byte mini
        // sectors.
        b.putShort(30, (short) 9);
        b.putShort(32, (short) 6);
        b.putInt(44, 1);
        b.putInt(48, 1);
        // Streams under 4096 bytes live in the mini stream, which is why this small stream needs a
        // mini FAT.
        b.putInt(56, 4096);
        b.putInt(60, 3);
        b.putInt(64, 1);
        b.putInt(68, -2);
        for (int i = 0; i < 109; i++)
        {
            // The FAT itself is sector 0, the only one of the 109 header FAT slots in use; the
            // rest are -1.
            b.putInt(76 + i * 4, i == 0 ? 0 : -1);
        }
        for (int i = 0; i < 128; i++)
        {
            // In the FAT, sector 0 is marked -3 as a FAT sector, sectors 1 to 3 are each a
            // one-sector chain ending in -2, and every other slot is free (-1).
            b.putInt(512 + i * 4, i == 0 ? -3 : i < 4 ? -2 : -1);
            // The mini FAT at sector 3 ends a chain at mini sector 0. The map used below is 24 +
            // 21 + 2 = 47 bytes and fits in one 64-byte mini sector.
            b.putInt(512 * 4 + i * 4, i == 0 ? -2 : -1);
        }
        String[] names = {"Root Entry", streamName};
        for (int e = 0; e < 2; e++)
        {
            // Directory entries are 128 bytes each and start at sector 1; entry 0 is the root and
            // entry 1 is the stream.
            int at = 1024 + e * 128;
            byte[] n = names[e].getBytes(StandardCharsets.UTF_16LE);
            b.position(at);
            b.put(n);
            // The stored name length counts the two-byte terminator as well as the UTF-16
            // characters.
            b.putShort(at + 64, (short) (n.length + 2));
            // Type 5 marks the root and type 2 marks a stream; the root's child is entry 1, and
            // neither entry has siblings.
            b.put(at + 66, (byte) (e == 0 ? 5 : 2));
            b.putInt(at + 68, -1);
            b.putInt(at + 72, -1);
            b.putInt(at + 76, e == 0 ? 1 : -1);
            // The root's start sector 2 and size 512 locate the mini stream; the stream starts at
            // mini sector 0 with its real length.
            b.putInt(at + 116, e == 0 ? 2 : 0);
            b.putInt(at + 120, e == 0 ? 512 : stream.length);
        }
        b.position(512 * 3);
        b.put(stream);
        return b.array();
    }

    @Test
    public void moduleNameMapReadFromACompoundFileDropsARemovedModule()
    {
        ByteArrayOutputStream map = new ByteArrayOutputStream();
        map.writeBytes(nameMapEntry("Module1"));
        map.writeBytes(nameMapEntry("Sheet1"));
        // Two zero bytes close the name map after its last entry.
        map.write(0);
        map.write(0);
        CompoundFileSystem file = new CompoundFileSystem(new MemoryStream(compoundFile("PROJECTwm", map.toByteArray())));
        DirModuleList modules = new DirModuleList((ChainStream) file.getRoot().getEntry("PROJECTwm"), 1252);

        // Removing Module1 leaves only Sheet1's entry and the closing zeros when the map is saved.
        modules.removeModule("Module1");
        ChainStream saved = new ChainStream("PROJECTwm");
        modules.save(saved);

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.writeBytes(nameMapEntry("Sheet1"));
        expected.write(0);
        expected.write(0);
        assertArrayEquals(expected.toByteArray(), saved.toArray());
        try
        {
            // A module that is no longer in the map cannot be removed again, so this throws
            // ArgumentException.
            modules.removeModule("Module1");
            fail();
        }
        catch (ArgumentException expectedError)
        {
        }
    }

    @Test
    public void projectStreamTakesNewModulesAfterTheLastModuleLine()
    {
        String head = "ID={00000000-0000-0000-0000-000000000001}\r\nDocument=ThisDocument/&H00000000\r\n";
        String tail = "Name=\"VBAProject\"\r\nHelpContextID=\"0\"\r\nCMG=\"AB\"\r\nDPB=\"CD\"\r\nGC=\"EF\"\r\n";
        ChainStream project = new ChainStream("PROJECT");
        project.write((head + "Module=Module1\r\n" + tail + "\r\n[Host Extender Info]\r\n").getBytes(StandardCharsets.US_ASCII));
        ProjectPropertiesWriter properties = new ProjectPropertiesWriter(project, 1252);

        // The new Module2 line takes the place of the removed Module1 line, before the Name line.
        properties.getProperties().addModule("Module2");
        properties.getProperties().removeModule("Module1");
        ChainStream saved = new ChainStream("PROJECT");
        properties.writeTo(saved);

        // The expected text ends after the GC line; the blank line and the [Host Extender Info]
        // section read in are not part of it.
        assertEquals(head + "Module=Module2\r\n" + tail, new String(saved.toArray(), StandardCharsets.US_ASCII));
    }
}
