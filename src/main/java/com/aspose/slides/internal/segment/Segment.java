/*
 * Base for the two segment kinds. create picks one by the sign of the first 16-bit word at the
 * given offset: SimpleSegment for non-negative or empty, ChunkTable for negative. The header's
 * 16-bit words at 0, 2, 4, 6 and 8 are exposed as getters.
 */
package com.aspose.slides.internal.segment;

import com.aspose.slides.internal.data.AnyElementData;
import com.aspose.slides.internal.table.SubTable;

public abstract class Segment extends SubTable
{
	/**
	 * Checked by ChunkTable.computeOffsets, which returns without parsing when set.
	 */
	protected volatile boolean stopped = false;
	protected Object lock = new Object();
	
    private int flags;
    private int initialValue;

    protected Segment(AnyElementData data, int offset, int length, int flags)
    {
    	super(data, offset, length);
        this.flags = flags;
        // Empty data gives 0 instead of a read past its end.
        this.initialValue = (this.data.getLength() != 0) ? this.data.readInt16(0) : 0;
    }

    public static int getSignBit(AnyElementData buffer, int offset, int size)
    {
        if (size == 0) {return 0;}

        int value = buffer.readInt16(offset);
        if (value < 0) {return 1;}
        return 0;
    }

    public static Segment create(SegmentSet segmentSet, AnyElementData buffer, int offset, int size)
    {
        if (getSignBit(buffer, offset, size) == 0)
        {
            return new SimpleSegment(buffer, offset, size);
        }
        return new ChunkTable(buffer, offset, size);
    }

    public final int getInitialValue() {return initialValue;}

    public final int getField2() {return data.readInt16(2);}

    public final int getField6() {return data.readInt16(6);}

    public final int getField4() {return data.readInt16(4);}

    protected abstract void computeOffsets();

    public final int getField8() {return data.readInt16(8);}

    public abstract int getTrailerLength();

    public abstract AnyElementData getSlice();
}
