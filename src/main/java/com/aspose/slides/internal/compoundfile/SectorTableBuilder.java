/*
 * Reads and writes the list of FAT sector numbers. The first 109 entries sit in the file header
 * from offset 76, and the rest sit in DIFAT sectors of 127 entries each, linked through their last
 * 4 bytes. readSectorTable gathers all entries into one SectorTable. writeSectorTable writes
 * consecutive sector numbers into the header and the DIFAT sectors, and records in the header
 * where that chain begins.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;
import com.aspose.slides.ms.System.MathUtil;

public class SectorTableBuilder {

    public static SectorTable readSectorTable(ByteSource stream, int fatCount, long nextDifat, int difatCount) {
        MemoryStream mem = new MemoryStream();
        byte[] data = new byte[512];

        // The header holds up to 109 FAT sector entries starting at offset 76.
        stream.setPosition(76L);
        // 76 + 109 * 4 = 512, so a full header list ends exactly at the end of the header.
        int count = MathUtil.min(fatCount, 109) * 4;
        stream.read(data, 0, count);
        mem.write(data, 0, count);

        // Every DIFAT sector has to lie inside the stream, so the stream length bounds the chain.
        long maxSectors = stream.getLength() / 512L;
        for (int i = 0; i < difatCount && i < maxSectors; i++) {
            // Values of 4294967290 and above are markers, not sector numbers, so they end the
            // chain.
            if ((nextDifat & 0xFFFFFFFFL) >= 4294967290L) {
                break;
            }
            long offset = SectorMath.getSectorOffset(nextDifat, true);
            if (offset >= stream.getLength()) {
                break;
            }
            stream.setPosition(offset);
            stream.read(data, 0, 512);

            // The last four bytes of a DIFAT sector point to the next one.
            mem.write(data, 0, 508);
            // The link is decoded as little-endian, so bytes 01 00 00 00 give sector 1.
            nextDifat = (data[508] & 0xFF | (data[509] & 0xFF) << 8 | (data[510] & 0xFF) << 16 | (data[511] & 0xFF) << 24) & 0xFFFFFFFFL;
        }
        return new SectorTable(mem);
    }

    public static void writeSectorTable(ByteSource stream, long firstFsect, int fatCount, FileHeader header) {
        WriteStream writer = new WriteStream(stream, Encoding.getUnicode());
        // oldPos is where DIFAT sectors are written after the header list, and it must be
        // sector-aligned for getSectorIndex to name that sector.
        long oldPos = stream.getPosition();

        stream.setPosition(76L);
        int count = MathUtil.min(fatCount, 109);
        for (int i = 0; i < count; i++) {
            // FAT sectors are taken as contiguous, so each entry is one more than the previous,
            // and the count carries on into the DIFAT sectors.
            writer.writeUInt32(0xFFFFFFFFL & firstFsect);
            firstFsect += 1L;
        }
        // Unused header slots up to offset 512 are filled with 0xFFFFFFFF.
        SectorMath.padToSector(writer);

        stream.setPosition(oldPos);

        int remaining = fatCount - count;
        if (remaining > 0) {
            header.firstDifatSector = SectorMath.getSectorIndex(stream.getPosition(), true);
            header.difatSectorCount = 0;

            while (remaining > 0) {
                count = MathUtil.min(remaining, 127);
                for (int i = 0; i < count; i++) {
                    writer.writeUInt32(firstFsect & 0xFFFFFFFFL);
                    firstFsect += 1L;
                }
                SectorMath.padToSector(writer);

                remaining -= count;
                header.difatSectorCount++;

                // Overwrite the last entry with the link to the next DIFAT sector or the end-of-chain marker.
                stream.setPosition(stream.getPosition() - 4L);
                if (remaining > 0) {
                    // After padding, the position sits on the sector's last word, and that
                    // sector's index plus 1 is the next DIFAT sector, written right after it. For
                    // example, 150 FAT sectors put 109 entries in the header and 41 in one DIFAT
                    // sector, whose last word becomes 4294967294.
                    writer.writeUInt32((SectorMath.getSectorIndex(stream.getPosition(), true) & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL);
                }
                else {
                    writer.writeUInt32(4294967294L);
                }
            }
        }
        else {
            // With no DIFAT sectors, the header gets the end-of-chain value and a count of 0.
            header.firstDifatSector = 4294967294L;
            header.difatSectorCount = 0;
        }
    }
}
