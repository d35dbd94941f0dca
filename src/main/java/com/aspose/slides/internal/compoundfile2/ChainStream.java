package com.aspose.slides.internal.compoundfile2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;

/**
 * 链流类
 */
public class ChainStream extends StreamBase {

    /**
     * 缓冲区字节信息
     */
    private byte[] buffer = null;

    /**
     * 是否已经损坏
     */
    private boolean corrupted = false;

    /**
     * 是否已被截断
     */
    private boolean truncated = false;

    /**
     * Initializes a new instance of the ChainStream class.
     */
    public ChainStream() {
        this.buffer = new byte[10];
        this.state = 2;
    }

    /**
     * Initializes a new instance of the ChainStream class.
     *
     * @param initialSize
     *            Initial buffer size.
     */
    public ChainStream(int initialSize) {
        this.buffer = new byte[initialSize];
        this.state = 2;
    }

    /**
     * Initializes a new instance of the ChainStream class.
     *
     * @param start
     *            Start point of chain.
     * @param fat
     *            Fat that used to determine chain.
     * @param source
     *            Provide access to sectors.
     */
    public ChainStream(long start, SectorTable fat, SectorSource source) {
        this.loadChain(start, fat, source);
        this.state = 2;
    }

    /**
     * Initializes a new instance of the ChainStream class.
     *
     * @param name
     *            Name of chain stream for later identifying.
     */
    public ChainStream(String name) {
        this.buffer = new byte[10];
        this.state = 2;

        setName(name);
    }

    /**
     * Tries to read chain without possible expcetion.
     *
     * @param start
     *            Start point of chain.
     * @param fat
     *            Fat.
     * @param chain
     *            Output chain, null in case of error.
     *
     * @return Return true if chain determined, false in opposite.
     */
    private boolean tryReadChain(long start, SectorTable fat, long[][] chain) {
        chain[0] = null;

        try {
            chain[0] = fat.getChain(start);
            return true;
        } catch (RuntimeException ex) {
            corrupted = true;
        }

        return false;
    }

    private void ensureCapacity(int value) {
        int capacity = buffer.length;

        if (value > capacity) {
            int newCapacity = capacity * 3 / 2 + 1;

            if (newCapacity < value) {
                newCapacity = value;
            }

            byte[] newBuffer = new byte[newCapacity];
            ArrayBase.copyRange(ArrayBase.wrapArray(buffer), ArrayBase.wrapArray(newBuffer),
                    buffer.length);
            buffer = newBuffer;
        }
    }

    /**
     * Tries to assess that data within buffer is not corrupted.
     */
    private void checkNotCorrupted() {
        if (corrupted) {
            throw new InvalidOperationException("The stream data is corrupted");
        }
    }

    /**
     * Splits data into list of sectors with defined size.
     *
     * @param sectorSize
     *            Size of sectors.
     *
     * @return List of sectors.
     */
    public final List<Sector> splitIntoSectors(int sectorSize) {
        checkNotCorrupted();

        List<Sector> sectors = new List<Sector>();

        int offset = 0;

        while (true) {
            byte[] temp = new byte[(sectorSize)];

            ExceptionHandler.fill(temp, (byte) 0xFF);

            int next = (offset + sectorSize);

            int count = next < length ? sectorSize : (length - offset);

            ArrayBase.copyRange(ArrayBase.wrapArray(buffer), offset, ArrayBase.wrapArray(temp), 0,
                    count);

            sectors.addItem(new Sector(temp));

            if (!(next < length)) {
                break;
            }

            offset = next;
        }

        return sectors;
    }

    /**
     * Loads stream from list of sectors.
     *
     * @param start
     *            Start point in chain.
     * @param fatTable
     *            FAT.
     * @param sectors
     *            Sectors that used as buffer of stream.
     */
    public final void loadFromSectors(long start, SectorTable fatTable, List<Sector> sectors) {
        if ((0xFFFFFFFFL & start) >= 0xFFFFFFFAL) {
            return;
        }

        long[][] chain = new long[][] {null};

        if (!tryReadChain(start, fatTable, chain)) {
            this.corrupted = true;
            return;
        }

        int sectorSize = sectors.get_Item(0).getData().length;
        int length = getRequestedLength();

        if (chain[0].length * sectorSize < length) {
            throw new com.aspose.slides.exceptions.Exception(
                    "Size of entry less that it is declared!");
        }

        if (length == 0) // because of broken documents
        {
            length = chain[0].length * sectorSize;
        }

        buffer = new byte[(length)];
        this.length = length;

        for (int i = 0; i < chain[0].length; i++) {
            Sector sector = sectors.get_Item((int) (chain[0][i]));

            if (length <= sectorSize) {
                ArrayBase.copyRange(ArrayBase.wrapArray(sector.getData()), 0,
                        ArrayBase.wrapArray(buffer), i * sectorSize, (length));
                break;
            } else {
                ArrayBase.copyRange(ArrayBase.wrapArray(sector.getData()), 0,
                        ArrayBase.wrapArray(buffer), i * sectorSize, sectorSize);
                length -= sectorSize;
            }
        }
    }

    /**
     * Loads stream from source of sectors and current fat.
     *
     * @param start
     *            Start point in chain.
     * @param fatTable
     *            FAT.
     * @param source
     *            Source of sectors that used as buffer of stream.
     */
    public final void loadChain(long start, SectorTable fatTable, SectorSource source) {
        long[] chain = fatTable.getChain(start);

        int sectorSize = source.getSector(0).getData().length;
        int length = getRequestedLength();

        if (chain.length * sectorSize < length) {
            length = chain.length * sectorSize;
            corrupted = true;
        }

        if (length == 0) {
            // because of broken documents
            length = chain.length * sectorSize;
        }

        this.buffer = new byte[(length)];
        this.length = length;

        for (int i = 0; i < chain.length; i++) {
            Sector sector = source.getSector((int) (chain[i]));

            if (sector == null) {
                truncated = true;
                return;
            }

            if (length <= sectorSize) {
                ArrayBase.copyRange(ArrayBase.wrapArray(sector.getData()), 0,
                        ArrayBase.wrapArray(this.buffer), i * sectorSize, (length));
                break;
            } else {
                ArrayBase.copyRange(ArrayBase.wrapArray(sector.getData()), 0,
                        ArrayBase.wrapArray(this.buffer), i * sectorSize, sectorSize);
                length -= sectorSize;
            }
        }
    }

    /**
     * Appends provided chunk of data to buffer.
     *
     * @param data
     *            Chunk of data to append.
     *
     * @return True if any data was appended.
     */
    public final boolean write(byte[] data) {
        int count = data.length;
        checkNotCorrupted();

        ensureCapacity(this.length + count);

        ArrayBase.copyRange(ArrayBase.wrapArray(data), 0, ArrayBase.wrapArray(this.buffer),
                this.length, count);

        this.length += count;

        return count != 0;
    }

    /**
     * Count of bytes the stream holds.
     */
    public final long getLength() {
        return this.length;
    }

    /**
     * Gets internal buffer.
     *
     * @return Internal buffer.
     */
    public final byte[] getBuffer() {
        checkNotCorrupted();
        return buffer;
    }

    /**
     * Determine whether stream been truncated.
     *
     * @return True if truncated, otherwise false.
     */
    public final boolean isTruncated() {
        return truncated;
    }

    /**
     * Calculates how much sectors need to store stream.
     *
     * @param sectorSize
     *            Sector size.
     *
     * @return Count of sectors.
     */
    public final int getSectorCount(int sectorSize) {
        return TypeHelper.toInt32(MathUtil.ceiling((double) length / sectorSize),
                14);
    }

    /**
     * Returns new array with copied data from internal buffer.
     *
     * @return New array.
     */
    public final byte[] toArray() {
        checkNotCorrupted();

        byte[] chunk = new byte[(this.length)];

        ArrayBase.copyRange(ArrayBase.wrapArray(buffer), ArrayBase.wrapArray(chunk),
                this.length);

        return chunk;
    }
}
