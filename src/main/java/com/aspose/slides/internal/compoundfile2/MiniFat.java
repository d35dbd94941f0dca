package com.aspose.slides.internal.compoundfile2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.MathUtil;

/**
 * 文件分配表
 */
public class MiniFat extends SectorTable {

    /**
     * 扇区大小
     */
    private int sectorSize = 0;

    /**
     * 光标偏移量
     */
    private long cursor = 0;

    /**
     * Creates mini Fat with appropriate sector size.
     *
     * @param sectorSize
     *            Sector size.
     */
    public MiniFat(int sectorSize) {
        this.sectorSize = sectorSize;
    }

    private Fat fat = null;

    /**
     * 找到有效光标位置
     *
     * @return 返回光标位置
     */
    private long findFreeSlot() {
        while (this.cursor < this.table.length - 1
                && (0xFFFFFFFFL & this.table[(int) (this.cursor)]) != 0xFFFFFFFFL) {
            this.cursor++;
        }

        if ((((this.cursor & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL) > this.table.length - 1) {
            // try expand
            expand();

            while ((0xFFFFFFFFL & this.table[(int) (this.cursor)]) != 0xFFFFFFFFL) {
                this.cursor++;
            }

            this.table[(int) (this.cursor)] = 0xFFFFFFFDL;

            fat.appendEntry(this.cursor);
        }

        while ((0xFFFFFFFFL & this.table[(int) (this.cursor)]) != 0xFFFFFFFFL) {
            this.cursor++;
        }

        return this.cursor;
    }

    /**
     * Gets count of sectors intended to store MiniFat.
     *
     * @param sectorSize
     *            Sector size.
     *
     * @return Count of sectors for storing MiniFat.
     */
    @Override
    public int sectorCount(int sectorSize) {
        if (this.table != null) {
            return TypeHelper
                    .toInt32(
                            MathUtil.ceiling((this.table.length * 4.0) / sectorSize),
                            14);
        }

        return 0;
    }

    /**
     * Sets the Fat for operating MiniFat entries.
     *
     * @param fat
     *            Fat table.
     */
    public final void setFat(Fat fat) {
        this.fat = fat;
    }

    /**
     * Loads mini FAT.
     *
     * @param fat
     *            FAT.
     * @param source
     *            Sector source.
     */
    public final void load(Fat fat, SectorSource source) {
        long[] chain = fat.getTable();
        long length = Math.min(source.getHeader().getSectorCount(), (long) chain.length);

        this.table = new long[((int) length * this.sectorSize / 4)];

        ExceptionHandler.fill(this.table, 0xFFFFFFFFL);

        for (int i = 0; i < length; i++) {
            if ((0xFFFFFFFFL & chain[i]) < 0xFFFFFFFAL) {
                Sector sector = source.getSector((int) (chain[i]));

                if (sector != null) {
                    this.loadSector(sector, sector.getData().length);
                }
            } else {
                this.fillPosition += this.sectorSize / 4;
            }
        }
    }

    /**
     * Allocates list of mini Fat entries that makes up the chain.
     *
     * @param sectorCount
     *            Sectors count.
     *
     * @return Returns head of chain.
     */
    public final long allocateChain(int sectorCount) {
        long head = this.appendToChain(0xFFFFFFFAL);
        long tail = head;

        for (int i = 1; i < sectorCount; i++) {
            tail = this.appendToChain(tail);
        }

        return head;
    }

    /**
     * Appends to chain of mini Fat entries. If head entry is not a valid index, a new chain is
     * created.
     *
     * @param chainHead
     *            Head of chain.
     *
     * @return Returns appended entry of chain.
     */
    public final long appendToChain(long chainHead) {
        long[] chain;

        if ((0xFFFFFFFFL & chainHead) < 0xFFFFFFFAL) {
            chain = this.getChain(chainHead);
        } else {
            chain = new long[0];
        }

        long newNode = findFreeSlot();

        if (chain.length != 0) {
            this.table[(int) (chain[chain.length - 1])] = newNode;
        }

        this.table[(int) newNode] = 0xFFFFFFFEL;

        return newNode;
    }

    /**
     * Gets sector size.
     *
     * @return Sector size.
     */
    public final int getSectorSize() {
        return this.sectorSize;
    }

    /**
     * Finds free slot and marks it used.
     *
     * @return Entry.
     */
    public final long allocateSingle() {
        long node = findFreeSlot();

        this.table[(int) node] = 0xFFFFFFFCL;

        return node;
    }

    /**
     * Gets array of free indices.
     *
     * @return Array of free indices.
     */
    public final long[] getFreeIndices() {
        int usedCount = this.countUsed();

        List<Long> free = new List<Long>();

        for (int i = 0; i < usedCount; i++) {
            if (this.table[i] == 0xFFFFFFFCL) {
                free.addItem((i & 0xFFFFFFFFL));
            }
        }

        return ExceptionHandler.toLongArray(free);
    }
}
