/*
 * Composite table of segments, with a builder that serializes a list of Container segments back to
 * back. A null list means nothing changed: isModified is false, computeSize returns 0, and
 * discardChanges drops the list and clears the modified flag.
 */
package com.aspose.slides.internal.segment;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.data.AnyElementData;
import com.aspose.slides.internal.data.WritableElementData;
import com.aspose.slides.internal.table.CompositeTable;
import com.aspose.slides.internal.table.Table;
import com.aspose.slides.internal.table.TableContext;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class SegmentSet extends CompositeTable
{
    private SegmentSet(TableContext root, AnyElementData data)
    {
        super(root, data);
    }

    /**
     * The offset is relative to this set's whole data, which is passed to Segment.create unsliced.
     */
    public final Segment createSegment(int offset, int size)
    {
        return Segment.create(this, data, offset, size);
    }

    public static class Builder extends CompositeTable.Builder
    {
        private List<Container> segments;
        
        protected Builder(TableContext root, WritableElementData marker)
        {
            super(root, marker);
        }
        
        public static Builder create(TableContext source, WritableElementData marker)
        {
    		return new Builder(source, marker);
    	}

        @Override
        public int write(WritableElementData buffer)
        {
            List.Enumerator<Container> enumerator = segments.iterator();
            int offset = 0;
            try
            {
                // Each segment is written right after the bytes of the previous ones
                while (enumerator.hasNext())
                {
                    Container slice = enumerator.next();
                    // Slicing at the running offset hands each segment a buffer starting where the
                    // previous one ended; the total bytes written is returned.
                    WritableElementData newBuffer = buffer.sliceFrom(offset);
                    offset += slice.write(newBuffer);
                }
            }
            finally
            {
                // The enumerator is disposed even when a segment throws.
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
            
            return offset;
        }

        @Override
        protected Table createTable(AnyElementData slice)
        {
            return new SegmentSet(getContext(), slice);
        }

        @Override
        public boolean isModified() { return segments != null; }

        @Override
        public int computeSize()
        {
        	if (segments == null || segments.size() == 0) {return 0;}

            int sizeSum = 0;
            boolean isPositive = true;
            List.Enumerator<Container> enumerator = segments.iterator();
            try
            {
                // The total is negative if any segment reports a non-positive size
                while (enumerator.hasNext())
                {
                    int size = enumerator.next().computeSize();
                    sizeSum += MathUtil.abs(size);
                    isPositive &= size > 0;
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
                {
                    enumerator.dispose();
                }
            }
            
            // Sizes 10 and -4 sum to 14 and return -14; sizes 10 and 0 return -10.
            return (isPositive) ? sizeSum : -sizeSum;
        }
        
        @Override
        protected void discardChanges()
        {
        	segments = null;
        	super.setModified(false);
        }        
    }
}
