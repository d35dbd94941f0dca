/*
 * Converts between sector numbers and byte offsets for 512-byte and 64-byte sectors, and pads a
 * writer to the next 512-byte boundary.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.internal.io.WriteStream;

public class SectorMath {

    public static long getSectorOffset(long sector, boolean isStreamSector) {
        sector &= 0xFFFFFFFFL;
        long sectorSize;
        if (isStreamSector) {
            // Regular sectors are counted after the 512-byte header.
            sector++;
            sector &= 0xFFFFFFFFL;
            sectorSize = 512L;
        }
        else {
            sectorSize = 64L;
        }

        // With isStreamSector true, sector 3 maps to (3+1)*512 = 2048; with false, it maps to 3*64
        // = 192.
        long offset = sector * sectorSize;
        return offset & 0xFFFFFFFFL;
    }

    public static void padToSector(WriteStream writer) {
        // The position must be a multiple of 4, because each step adds 4 bytes and an unaligned
        // position never lands on the boundary.
        while (writer.getBaseStream().getPosition() % 512L != 0L) {
            writer.writeUInt32(4294967295L);
        }
    }

    public static long getSectorIndex(long offset, boolean isStreamSector) {
        // This reverses getSectorOffset: offset 2048 gives 3, and an offset below 512 gives -1,
        // which is masked to 0xFFFFFFFF.
        long sector = isStreamSector ? offset / 512L - 1L : offset / 64L;
        return sector & 0xFFFFFFFFL;
    }
}
