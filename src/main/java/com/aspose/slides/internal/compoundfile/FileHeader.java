package com.aspose.slides.internal.compoundfile;

/**
 * The FAT and DIFAT fields of a compound file's 512-byte header: how many FAT sectors there are,
 * where the first DIFAT sector is (4294967294, end of chain, when there is none) and how many
 * DIFAT sectors follow it.
 */
public class FileHeader {
    public int fatSectorCount;
    public long firstDifatSector = 4294967294L;
    public int difatSectorCount;
}
