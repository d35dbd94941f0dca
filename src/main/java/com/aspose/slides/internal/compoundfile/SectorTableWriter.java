/*
 * Extends SectorTable with I/O for one stream and header. loadFat fills the table from the FAT
 * sectors that the DIFAT chain names. writeDifat appends the table at the current position, adds
 * entries for the sectors that the FAT and DIFAT themselves occupy, then writes the header list
 * and the DIFAT through SectorTableBuilder. The header's FAT and DIFAT fields are both read and
 * updated.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.WriteStream;

public class SectorTableWriter extends SectorTable {
    private final ByteSource stream;
    private final FileHeader header;

    public SectorTableWriter(ByteSource stream, FileHeader header) {
        this.stream = stream;
        this.header = header;
    }

    public final void loadFat() {
        SectorTable difat = SectorTableBuilder.readSectorTable(stream, header.fatSectorCount, header.firstDifatSector, header.difatSectorCount);

        byte[] data = new byte[512];
        BinaryReader reader = new BinaryReader(new MemoryStream(data), Encoding.getUnicode());
        // Every FAT sector has to lie inside the stream, so the stream length bounds the count.
        long maxSectors = stream.getLength() / 512L;
        // Each FAT sector holds 128 four-byte entries, so 2 FAT sectors add 256 entries.
        for (long i = 0L; (0xFFFFFFFFL & i) < header.fatSectorCount && i < maxSectors; i++) {
            long offset = difat.getSector(i);
            stream.setPosition(SectorMath.getSectorOffset(offset, true));
            stream.read(data, 0, 512);
            // The reader is rewound on every pass because it reads from the same reused buffer.
            reader.getBaseStream().setPosition(0L);
            for (int j = 0; j < 128; j++) {
                addSector(reader.readUInt32());
            }
        }
    }

    public final void writeDifat() {
        MemoryStream stream = toStream();
        WriteStream writer = new WriteStream(this.stream, Encoding.getUnicode());
        // The FAT starts at the sector under the current position, which must be sector-aligned;
        // its marks line up only if the table already covers exactly the sectors before that
        // point.
        long fatSector = SectorMath.getSectorIndex(this.stream.getPosition(), true);
        int sectorsCount = getCount();
        // This first estimate counts the FAT sectors needed, including the entries the FAT adds
        // for itself, at 128 per sector.
        int fatCount = StringHelper.divideRoundUp(StringHelper.divideRoundUp(sectorsCount, 128) + sectorsCount, 128);

        this.stream.write(stream.getBuffer(), 0, (int)stream.getLength());
        // Mark the sectors occupied by the FAT itself.
        for (int i = 0; i < fatCount; i++) {
            writer.writeUInt32(4294967293L);
        }

        sectorsCount += fatCount;
        // The count is recomputed after the FAT marks and again after the DIFAT marks, since each
        // addition can need another FAT sector.
        fatCount = StringHelper.divideRoundUp(sectorsCount, 128);

        // More FAT sectors than the header can list need DIFAT sectors.
        if (fatCount > 109) {
            fatCount -= 109;

            int difatCount = StringHelper.divideRoundUp(fatCount, 127);

            for (int i = 0; i < difatCount; i++) {
                writer.writeUInt32(4294967292L);
            }
            sectorsCount += difatCount;
            fatCount = StringHelper.divideRoundUp(sectorsCount, 128);
        }

        header.fatSectorCount = fatCount;

        // Padding completes the last FAT sector and leaves the position where writeSectorTable
        // puts the DIFAT sectors.
        SectorMath.padToSector(writer);

        SectorTableBuilder.writeSectorTable(this.stream, fatSector, fatCount, header);
    }

}
