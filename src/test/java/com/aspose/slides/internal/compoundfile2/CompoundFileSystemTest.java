/*
 * Builds a two-stream compound file in memory and reads it through CompoundFileSystem, one stream
 * from the mini stream and one from regular sectors, then checks that zeroed data is refused and
 * that a FAT written by SectorTableWriter reloads. Sector n begins at byte (n + 1) * 512, after
 * the 512-byte header.
 */
package com.aspose.slides.internal.compoundfile2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aspose.slides.internal.compoundfile.FileHeader;
import com.aspose.slides.internal.compoundfile.SectorTableWriter;
import com.aspose.slides.internal.io.MemoryStream;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class CompoundFileSystemTest
{
    /**
     * End-of-chain marker for both the FAT and the mini FAT.
     */
    private static final int END = 0xFFFFFFFE;

    private static byte[] content(int size, int seed)
    {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++)
        {
            // Different seeds keep the two streams' bytes apart, so a swapped stream would fail.
            data[i] = (byte)(i * 7 + seed);
        }
        return data;
    }

    private static void entry(ByteBuffer b, int index, String name, int type, int left, int right, int child, int start, int size)
    {
        // Directory entries are 128 bytes, in sector 1 at byte 1024.
        int at = 512 * 2 + index * 128;
        byte[] n = name.getBytes(StandardCharsets.UTF_16LE);
        b.position(at);
        b.put(n);
        // The length in bytes includes the two-byte terminator, left zero by allocate.
        b.putShort(at + 64, (short)(n.length + 2));
        b.put(at + 66, (byte)type);
        b.putInt(at + 68, left);
        b.putInt(at + 72, right);
        b.putInt(at + 76, child);
        b.putInt(at + 116, start);
        b.putInt(at + 120, size);
    }

    /**
     * 512-byte sectors: 0 FAT, 1 directory, 2 mini stream, 3 mini FAT, 4..13 the big stream.
     */
    private static byte[] buildFile(byte[] small, byte[] big)
    {
        // Header plus sectors 0 to 13, little-endian.
        ByteBuffer b = ByteBuffer.allocate(512 * 15).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(0, 0xE11AB1A1E011CFD0L);
        b.putShort(24, (short)0x3E);
        b.putShort(26, (short)3);
        b.putShort(28, (short)0xFFFE);
        // Shift 9 gives 512-byte sectors and shift 6 gives 64-byte mini sectors.
        b.putShort(30, (short)9);
        b.putShort(32, (short)6);
        b.putInt(44, 1);      // FAT sectors
        b.putInt(48, 1);      // first directory sector
        b.putInt(56, 4096);   // mini stream cutoff
        b.putInt(60, 3);      // first mini FAT sector
        b.putInt(64, 1);
        b.putInt(68, END);    // no DIFAT sectors
        for (int i = 0; i < 109; i++)
        {
            // Only the first DIFAT slot names a FAT sector, sector 0; -1 marks the others free.
            b.putInt(76 + i * 4, i == 0 ? 0 : -1);
        }
        // Sector 0 is marked as the FAT, sectors 1 to 3 end at once, and 4 links through 13: ten
        // sectors for 5000 bytes.
        int[] fat = { 0xFFFFFFFD, END, END, END, 5, 6, 7, 8, 9, 10, 11, 12, 13, END };
        for (int i = 0; i < 128; i++)
        {
            b.putInt(512 + i * 4, i < fat.length ? fat[i] : -1);
        }
        // The mini stream is at sector 2, 128 bytes or two 64-byte mini sectors; Small is the
        // child and Big its right sibling.
        entry(b, 0, "Root Entry", 5, -1, -1, 1, 2, 128);
        // 100 bytes, under the 4096 cutoff, live in mini sectors 0 and 1; Big's 5000 bytes start
        // at sector 4.
        entry(b, 1, "Small", 2, -1, 2, -1, 0, small.length);
        entry(b, 2, "Big", 2, -1, -1, -1, 4, big.length);
        b.position(512 * 3);
        b.put(small);
        for (int i = 0; i < 128; i++)
        {
            // Mini sector 0 links to 1, which ends the chain.
            b.putInt(512 * 4 + i * 4, i == 0 ? 1 : i == 1 ? END : -1);
        }
        b.position(512 * 5);
        b.put(big);
        return b.array();
    }

    @Test
    public void readsStreamsFromTheMiniStreamAndFromSectors()
    {
        byte[] small = content(100, 1);
        byte[] big = content(5000, 2);
        CompoundFileSystem fileSystem = new CompoundFileSystem(new MemoryStream(buildFile(small, big)));

        StorageEntry root = fileSystem.getRoot();
        assertEquals("Root Entry", root.getName());
        assertEquals(2, root.getEntries().size());
        assertArrayEquals(small, ((ChainStream)root.getEntry("Small")).getBuffer());
        assertArrayEquals(big, ((ChainStream)root.getEntry("Big")).getBuffer());

        root.removeEntryByName("Small");
        assertNull(root.getEntry("Small"));
    }

    @Test(expected = CompoundFileException.class)
    public void rejectsAStreamThatIsNotACompoundFile()
    {
        // 1024 zero bytes hold no compound-file header.
        new CompoundFileSystem(new MemoryStream(new byte[1024]));
    }

    @Test
    public void fatWrittenWithItsOwnSectorMarkersReadsBack()
    {
        MemoryStream stream = new MemoryStream();
        // Zero bytes in the header's place, ahead of any sector.
        stream.write(new byte[512], 0, 512);
        FileHeader header = new FileHeader();
        SectorTableWriter writer = new SectorTableWriter(stream, header);
        writer.addSector(1);
        writer.addSector(2);
        writer.addSector(0xFFFFFFFEL);
        writer.writeDifat();
        assertEquals(1, header.fatSectorCount);

        SectorTableWriter reader = new SectorTableWriter(stream, header);
        reader.loadFat();
        // One 512-byte FAT sector holds 128 entries: the three added, then 0xFFFFFFFD for the
        // FAT's own sector at 3, then free 0xFFFFFFFF.
        assertEquals(128, reader.getCount());
        assertEquals(Arrays.asList(1L, 2L, 0xFFFFFFFEL, 0xFFFFFFFDL, 0xFFFFFFFFL),
                Arrays.asList(reader.getSector(0), reader.getSector(1), reader.getSector(2), reader.getSector(3), reader.getSector(4)));
    }
}
