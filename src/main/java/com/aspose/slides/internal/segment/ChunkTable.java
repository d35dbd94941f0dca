/*
 * Parses a segment made of five 16-bit header words, a chain of variable-length entries from byte
 * 10, and an optional trailer. The constructor runs computeOffsets once to record where each entry
 * starts. The accessors then reread an entry's 16-bit flags to find its fields. Bit 1 widens two
 * per-entry fields from bytes to words. Bits 8, 64 and 128 give a 2-, 4- or 8-byte element, bit 32
 * means another entry follows, and bit 256 on the last entry adds a length-prefixed trailer.
 */
package com.aspose.slides.internal.segment;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.data.AnyElementData;

public class ChunkTable extends Segment
{
	/**
	 * Of these masks only 1, 8, 32, 64, 128 and 256 are tested in this class.
	 */
	public static int flagBit32 = 0x20;
    public static int flagBit64 = 0x40;
    public static int flagBit128 = 0x80;
    public static int flagBit256 = 0x100;
    public static int flagBit2 = 2;
    public static int flagBit512 = 0x200;
    public static int flagBit1 = 1;
    public static int flagBit4 = 4;
    public static int flagBit1024 = 0x400;
    public static int flagBit8 = 8;
    public static int flagBit2048 = 0x800;
    public static int flagBit16 = 0x10;
    public static int flagBit4096 = 0x1000;
    
    private int dataOffset;
    private int trailerLength;
    private List<Integer> offsets = new List<Integer>();

    public ChunkTable(AnyElementData data, int offset, int length)
    {
        super(data, offset, length, 1);
        computeOffsets();
    }

    /**
     * Example: an entry at 10 with flags 0x28 (bits 32 and 8) has its element at 10 + 4 + 2 = 16
     * with size 2, so bytes 16 and 17 are copied; a size of 0 gives an empty array.
     */
    public final byte[] readBytes(int index)
    {
        int num2 = getFlags(index);
        int offset = offsets.get_Item(index);
        int num = 0;
        // The value follows a 4-byte header and a 4- or 2-byte field chosen by flag bit 1
        if ((num2 & flagBit1) == flagBit1)
        {
            num = (offset + 4) + 4;
        }
        else
        {
            num = (offset + 4) + 2;
        }
        int size = getElementSize(index);
        byte[] buffer = new byte[size];
        data.readBytes(num, buffer, 0, size);
        return buffer;
    }

    public final int getLength(int index)
    {
        int offset = offsets.get_Item(index);
        // The 16-bit word right after the flags word.
        return data.readUInt16(offset + 2);
    }

    @Override
    protected void computeOffsets()
    {
        if (stopped) return;

    	if (stopped) return;

        // Seeding num2 with bit 32 makes the loop record at least one entry.
        int offset = 10;
        int num2 = flagBit32;
        // Entries follow one another while the previous entry's flags have bit 32 set
        while ((num2 & flagBit32) == flagBit32)
        {
            offsets.addItem(offset);
            num2 = data.readUInt16(offset);
            offset += 4;
            if ((num2 & flagBit1) == flagBit1)
            {
                offset += 4;
            }
            else
            {
                offset += 2;
            }
            // The size bits are tested in the order 8, 64, 128, as in getElementSize, and only the
            // first one set counts. E.g. flags 0x21 move the offset from 10 to 18 with no element.
            if ((num2 & flagBit8) == flagBit8)
            {
                offset += 2;
                continue;
            }
            if ((num2 & flagBit64) == flagBit64)
            {
                offset += 4;
                continue;
            }
            if ((num2 & flagBit128) == flagBit128)
            {
                offset += 8;
            }
        }

        // Only the last entry's flags are tested here; dataOffset and trailerLength stay 0 when
        // bit 256 is clear.
        if ((num2 & flagBit256) == flagBit256)
        {
            trailerLength = data.readUInt16(offset);
            dataOffset = offset += 2;
            offset += trailerLength;
        }

        setRemainingLength(getSize() - offset);
    }

    public final int getFlags(int index)
    {
        int offset = offsets.get_Item(index);
        return data.readUInt16(offset);
    }

    public final int getCount()
    {
        return offsets.size();
    }

    /**
     * With bit 1 the value offset is the 16-bit word at entry + 4, otherwise the byte there;
     * getAlignedOffset reads the next word or byte.
     */
    public final int getValueOffset(int index)
    {
        int offset = offsets.get_Item(index);
        int num = 0;
        num = offset + 4;
        int num3 = getFlags(index);
        if ((num3 & flagBit1) == flagBit1)
        {
            num = data.readUInt16(num);
        }
        else
        {
            num = data.readByte(num);
        }
        return num;
    }

    @Override
    public int getTrailerLength()
    {
        return trailerLength;
    }

    public final int getAlignedOffset(int index)
    {
        int offset = offsets.get_Item(index);
        int num = 0;
        num = offset + 4;
        int num3 = getFlags(index);
        if ((num3 & flagBit1) == flagBit1)
        {
            num = data.readUInt16(num + 2);
        }
        else
        {
            num = data.readByte(num + 1);
        }
        return num;
    }

    public final int getElementSize(int index)
    {
        int num2 = getFlags(index);
        if ((num2 & flagBit8) == flagBit8) return 2;
        if ((num2 & flagBit64) == flagBit64) return 4;
        if ((num2 & flagBit128) == flagBit128) return 8;
        return 0;
    }

    @Override
    public AnyElementData getSlice()
    {
        return data.slice(dataOffset, getTrailerLength());
    }
}
