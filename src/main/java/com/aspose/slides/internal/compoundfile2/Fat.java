package com.aspose.slides.internal.compoundfile2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.MathUtil;

public class Fat extends SectorTable {

    private int position = 0;

    private MiniFat miniFat = null;

    private long endMarker = 0xFFFFFFFEL;

    /**
     * Creates Fat with empty table, only for used/free entries filled by appropriate markers.
     *
     * @param sectorSize
     *            Sector size.
     */
    public Fat(int sectorSize) {
        this.allocate(0, sectorSize);
    }

    /**
     * Creates Fat with table allocated for defined sector count.
     *
     * @param sectorCount
     *            Count of sectors.
     * @param sectorSize
     *            Sector size.
     */
    public Fat(int sectorCount, int sectorSize) {
        this.allocate(sectorCount, sectorSize);
    }

    private void scanFree() {
        this.used = -1;

        do {
            this.used++;
        } while ((this.used) < this.table.length
                && (0xFFFFFFFFL & this.table[this.used]) >= 0L);
    }

    private long readLastEntry(Sector sector) {
        byte[] temp = new byte[4];
        System.arraycopy(sector.getData(), sector.getData().length - 4, temp, 0, 4);
        return BinaryUtil.readUInt32(temp) & 0xFFFFFFFFL;
    }

    /**
     * Allocates size of table for sector count and adds predefined entries.
     *
     * @param sectorCount
     *            Count of sectors.
     * @param sectorSize
     *            Sector size.
     */
    private void allocate(int sectorCount, int sectorSize) {
        this.fillPosition = 109;

        if (sectorCount > 0) {
            this.table = new long[(sectorSize / 4 * sectorCount + 109)];
        } else {
            this.table = new long[(109)];
        }

        ExceptionHandler.fill(this.table, 0xFFFFFFFFL);

        this.position = 0;
    }

    /**
     * Gets count of sectors intended to store Fat with used/free entries.
     *
     * @param sectorSize
     *            Sector size.
     *
     * @return Count of sectors for storing Fat of used/free entries.
     */
    @Override
    public int sectorCount(int sectorSize) {
        return TypeHelper.toInt32(
                MathUtil.ceiling((this.table.length - 109) * 4.0 / sectorSize),
                14);
    }

    /**
     * Loads chain of Fat sectors, each entry of every sector appends table of Fat.
     *
     * @param source
     *            Sector source.
     * @param start
     *            Start of Fat.
     */
    public final void loadChain(SectorSource source, long start) {
        long entry = start;

        while ((0xFFFFFFFFL & entry) < 0xFFFFFFFAL && this.fillPosition < table.length) {
            Sector sector = source.getSector((int) entry);

            if (sector == null) {
                break;
            }

            loadSector(sector, MathUtil.min(sector.getData().length - 4,
                    (this.table.length - this.fillPosition) * 4));

            entry = (readLastEntry(sector) & 0xFFFFFFFFL);
        }

        this.fillPosition = 109;

        scanFree();
    }

    /**
     * Assigns MiniFat to Fat entry.
     *
     * @param miniFat
     *            Mini Fat to assign.
     */
    public final void setMiniFat(MiniFat miniFat) {
        this.miniFat = miniFat;
    }

    /**
     * Loads first 109 entries of Fat from header. The rest is stored in separate sectors and could
     * be loaded by calling loadChain method.
     *
     * @param stream
     *            Stream for loading.
     */
    public final void loadHeader(ByteSource stream) {
        BinaryReader reader = new BinaryReader(stream);

        int i = 0;

        while (i < 109) {
            this.table[i] = reader.readUInt32();
            i++;
        }

        if (i == 109) {
            this.used = 109;
        } else {
            scanFree();
        }
    }

    /**
     * Gets count of used entries.
     *
     * @return Count of used entries.
     */
    @Override
    public int countUsed() {
        scanFree();

        return this.used;
    }

    /**
     * Stores Fat to list of sectors.
     *
     * @param sectorSize
     *            Sector size.
     *
     * @return List of sectors.
     */
    @Override
    public List<Sector> toSectors(int sectorSize) {
        int sectorCount = this.countUsed();
        int count;
        List<Sector> list = new List<Sector>();

        int offset;

        if (sectorCount > 109) {
            int entry = 109;

            while (entry < sectorCount) {
                byte[] data = new byte[(sectorSize)];

                ExceptionHandler.fill(data, (byte) 0xFF);
                count = 0;

                if (entry * 4 + sectorSize < sectorCount * 4) {
                    count = sectorSize;
                } else {
                    count = (sectorCount - entry) * 4;
                }

                offset = 0;

                while (offset < count) {
                    data[(offset)] = (byte) (0xFFL & 0xFFFFFFFFL & (this.table[entry]
                            & (0xFFFFFFFFL & 0xFF)));

                    data[(offset + 1)] = (byte) (0xFFL & 0xFFFFFFFFL
                            & (((this.table[entry] & 0xFFFFFFFFL) >> 8)
                                    & 0xFFFFFFFFL & (0xFF & 0xFFFFFFFFL)));

                    data[(offset + 2)] = (byte) (0xFF & 0xFFFFFFFFL
                            & (((this.table[entry] & 0xFFFFFFFFL) >> 16)
                                    & 0xFFFFFFFFL & (0xFF & 0xFFFFFFFFL)));

                    data[(offset + 3)] = (byte) (0xFF & 0xFFFFFFFFL
                            & (((this.table[entry] & 0xFFFFFFFFL) >> 24)
                                    & 0xFFFFFFFFL & (0xFF & 0xFFFFFFFFL)));

                    entry++;
                    offset += 4;
                }

                list.addItem(new Sector(data));
            }

            return list;
        }

        return new List<Sector>();
    }

    /**
     * Appends/replace the free Fat entry by provided Mini Fat entry.
     *
     * @param entry
     *            Mini Fat entry.
     */
    public final void appendEntry(long entry) {
        boolean hasRoom = (this.position <= this.table.length - 1 || this.table.length != 109)
                && (this.position <= this.table.length - 2 || this.table.length == 109);

        if (!hasRoom) {
            // expand for mini fat points
            int size = this.table.length;

            this.expand();

            // point mini fat entry
            if (size == 109) {
                //我们有一个特殊的情况。因为位于头部空间中的109个有效项目，
                // 第一个空项目总是指向Mini Fat链。
                this.endMarker = this.miniFat.allocateSingle();
            } else {
                this.table[this.position] = this.miniFat.allocateSingle();
                this.position++;
            }
        }

        this.table[this.position] = entry;
        this.position++;
    }

    /**
     * Gets Fat chain table. Used for storing Fat in sectors.
     *
     * @return Fat chain table.
     */
    public final long[] getChainTable() {
        List<Long> chain = new List<Long>();

        for (int i = 0; i < this.table.length; i++) {
            int x = (i - 109 + 1);

            if (x <= 0 || ((x % 128) != 0)) {
                chain.addItem((this.table[i]));
            }
        }

        return ExceptionHandler.toLongArray(chain);
    }

    /**
     * Gets the end marker of Fat table. Marked entry in right place after all used entries.
     *
     * @return Marker.
     */
    public final long getEndMarker() {
        return this.endMarker;
    }

    /**
     * Stores first 109 entries to chunk of 436 bytes. The rest is stored in extra sectors that was
     * marked by appendEntry method.
     *
     * @return Chunk of 436 bytes.
     */
    public final byte[] toBytes() {
        // only 109 items
        byte[] buffer = new byte[436];

        ExceptionHandler.fill(buffer, (byte) 0xFF);

        for (int i = 0; i < this.countUsed() && i < 109; i++) {
            buffer[(i * 4)] = (byte) (0xFFL & 0xFFFFFFFFL & (this.table[i]
                    & (0xFFFFFFFFL & 0xFF)));

            buffer[(i * 4 + 1)] = (byte) (0xFFL & 0xFFFFFFFFL
                    & (((this.table[i] & 0xFFFFFFFFL) >> 8) & 0xFFFFFFFFL
                            & (0xFF & 0xFFFFFFFFL)));

            buffer[(i * 4 + 2)] = (byte) (0xFF & 0xFFFFFFFFL
                    & (((this.table[i] & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL
                            & (0xFF & 0xFFFFFFFFL)));

            buffer[(i * 4 + 3)] = (byte) (0xFF & 0xFFFFFFFFL
                    & (((this.table[i] & 0xFFFFFFFFL) >> 24) & 0xFFFFFFFFL
                            & (0xFF & 0xFFFFFFFFL)));
        }

        return buffer;
    }
}
