/*
 * Reads a compound file from a byte source and serves its sectors to the FAT and mini FAT loaders.
 * The constructor loads in a fixed order: the header first, since it gives sector size and counts,
 * then the FAT entries read from the header, then the remaining bytes as sectors. After that it
 * follows the rest of the FAT chain, and last the mini FAT, which pulls sectors back through
 * getSector.
 */
package com.aspose.slides.internal.compoundfile2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;

public class CompoundFile implements SectorSource {

    private ByteSource stream = null;

    private Header header = null;

    private List<Sector> sectors = null;

    private Fat fat = null;

    private MiniFat miniFat = null;

    /**
     * Creates compound file from stream.
     *
     * @param stream
     *            Stream to load compound file.
     */
    public CompoundFile(ByteSource stream) {
        this.stream = stream;
        load();
    }

    /**
     * 读取扇区，没有验证
     */
    private void readSectors() {
        int sectorSize = header.getSectorSize();
        sectors = new List<Sector>();

        BinaryReader reader = new BinaryReader(stream);
        boolean complete = false;

        while (!complete) {
            byte[] buffer = reader.readBytes(sectorSize);

            // A short final read is zero-padded to a full sector, and an empty read ends the loop.
            // A blank sector is still appended then, so the list ends with one extra empty sector:
            // with 512-byte sectors and 1000 bytes left, the list gets 512, then 488 padded to
            // 512, then a blank one.
            if (buffer.length < sectorSize) {
                if (buffer.length > 0) {
                    byte[] aligned = new byte[sectorSize];
                    System.arraycopy(buffer, 0, aligned, 0, buffer.length);
                    buffer = aligned;
                } else {
                    buffer = new byte[sectorSize];
                    complete = true;
                }
            }

            sectors.addItem(new Sector(buffer));
        }
    }

    /**
     * 加载 fat
     */
    private void load() {
        readHeader();
        loadFat();
        readSectors();

        // The end-of-chain marker means there is no further FAT chain to follow.
        if (header.getDifatStart() != 0xFFFFFFFEL) {
            fat.loadChain(this, header.getDifatStart() & 0xFFFFFFFFL);
        }

        loadMiniFat();
    }

    private void loadMiniFat() {
        miniFat = new MiniFat(header.getSectorSize());
        miniFat.load(fat, this);
    }

    private Header readHeader() {
        header = new Header(stream);
        return header;
    }

    private void loadFat() {
        int sectorSize = header.getSectorSize();
        long fatSectorCount = header.getFatSectorCount() & 0xFFFFFFFFL;

        if (sectorSize > 0) {
            // The declared FAT sector count is capped by what the stream could hold; for example,
            // a 4096-byte stream with 512-byte sectors caps it at 8.
            fatSectorCount = Math.min(fatSectorCount, stream.getLength() / sectorSize);
        }

        fat = new Fat((int) fatSectorCount, sectorSize);
        fat.loadHeader(stream);
    }

    /**
     * #region SectorSource implementation
     */

    @Override
    public final Header getHeader() {
        return header;
    }

    /**
     * 从扇区索引加载数据
     *
     * @param index
     *            扇区索引
     *
     * @return 返回扇区
     */
    @Override
    public final Sector getSector(int index) {
        // The size() - 1 bound leaves out the blank sector that readSectors always appends last;
        // other indexes either throw or return null, which Fat.loadChain treats as the end of a
        // chain.
        if (index >= 0 && index < sectors.size() - 1) {
            return sectors.get_Item(index);
        } else if (index >= 0 && miniFat != null
                && (stream.getLength() / miniFat.getSectorSize()) < sectors.size()) {
            // assert that range of sectors is invalid
            throw new CompoundFileException("Chain of sectors corrupted!");
        } else {
            return null;
        }
    }

    @Override
    public final MiniFat getMiniFat() {
        return miniFat;
    }

    /**
     * #endregion
     */
}
