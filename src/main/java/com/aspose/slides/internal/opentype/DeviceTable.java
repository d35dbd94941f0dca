/*
 * Reads a device table's size range and its packed per-size deltas, then answers getValue for a
 * size, with 0 outside the range.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.charstring.FontDataReader;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.StringUtil;

public class DeviceTable extends FontTable2
{
    private List<Byte> values = new List<Byte>();
    private int endIndex;
    private int startIndex;
    private int deltaFormat;

    public DeviceTable(long offset)
    {
        super(offset);
    }

    /**
     * Returns 0 for sizes outside startIndex to endIndex. Inside the range, the delta sits at
     * index - startIndex, so with start 10, size 12 reads the third value.
     */
    public final byte getValue(int index)
    {
        if (index >= startIndex && index <= endIndex)
        {
            // Correct situation is impossible but we must prevent Exception
            return values.size() == 0 ? 0 : values.get_Item(index - getStartIndex());
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void readContents(FontDataReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);
        // StartSize
        startIndex = reader.readUInt16() & 0xFFFF;
        // EndSize
        endIndex = reader.readUInt16() & 0xFFFF;
        if (endIndex < startIndex)
        {
            // A table whose end size is below its start size is rejected before any delta is read.
            throw new FontFormatException(StringUtil.format("incorrect size values for device table StartSize = {0} EndSize={1}", startIndex, endIndex));
        }

        // DeltaFormat
        int delta = reader.readUInt16() & 0xFFFF;

        if (delta >= 1 && delta <= 3)
        {
            deltaFormat = delta;
            // deltaFormat 1, 2 and 3 give 2-, 4- and 8-bit values.
            int valueSize = TypeHelper.castToInt(MathHelper.pow(2.0, deltaFormat), 14);
            int valuesArrayLength = endIndex - startIndex + 1;
            // Values of 2, 4 or 8 bits are packed into each 16-bit word.
            int valuesPerUInt16 = 16 / valueSize;
            // One word is read per pass until every size has a value. With sizes 10 to 15 and
            // 4-bit values, the first word gives four values and the second only the two still
            // needed, so its remaining bits are dropped.
            while (values.size() < valuesArrayLength)
            {
                int value = reader.readUInt16();
                if (valuesArrayLength > values.size() + valuesPerUInt16)
                {
                    for (int i = 0; i < valuesPerUInt16; i++)
                    {
                        values.addItem(DeviceDeltaReader.readDelta(value, i * valueSize, valueSize));
                    }
                }
                else
                {
                    for (int i = 0, length = valuesArrayLength - values.size(); i < length; i++)
                    {
                        values.addItem(DeviceDeltaReader.readDelta(value, i * valueSize, valueSize));
                    }
                }
            }
        }
        else
        {
            // Formats outside 1 to 3 are rejected, and no values are stored.
            throw new FontFormatException(StringUtil.format("incorrect DeltaFormat = {0} for device table", delta));
        }
    }

    public final int getStartIndex()
    {
        return startIndex;
    }
}
