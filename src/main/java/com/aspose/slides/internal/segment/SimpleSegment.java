package com.aspose.slides.internal.segment;

import com.aspose.slides.internal.data.AnyElementData;

/**
 * Segment of a simple outline, built by Segment.create when the first 16-bit value (the contour
 * count) is not negative. After the 10-byte header come the last point index of each contour, a
 * 2-byte instruction length and the instructions (the trailer), then one flag byte a point (bit 8:
 * the next byte says how many more points repeat it) and the coordinates: x takes 1 byte with bit
 * 2, none with bit 16, else 2; y likewise with bits 4 and 32.
 */
public class SimpleSegment extends Segment
{
	private int dataOffset;
	private int trailerLength;

	public SimpleSegment(AnyElementData data, int offset, int length)
	{
		super(data, offset, length, 0);
		computeOffsets();
	}

	@Override
	protected void computeOffsets()
	{
		// An empty segment holds no outline.
		if (stopped || getSize() == 0) return;

		int offset = 10 + 2 * getInitialValue();
		int points = getInitialValue() == 0 ? 0 : data.readUInt16(offset - 2) + 1;
		trailerLength = data.readUInt16(offset);
		dataOffset = offset += 2;
		offset += trailerLength;
		int coordinates = 0;
		for (int point = 0; point < points; )
		{
			int flags = data.getValue(offset++);
			int count = (flags & ChunkTable.flagBit8) == 0 ? 1 : 1 + data.getValue(offset++);
			coordinates += count * ((flags & 2) != 0 ? 1 : (flags & 16) != 0 ? 0 : 2);
			coordinates += count * ((flags & 4) != 0 ? 1 : (flags & 32) != 0 ? 0 : 2);
			point += count;
		}
		setRemainingLength(getSize() - offset - coordinates);
	}

	@Override
	public int getTrailerLength()
	{
		return trailerLength;
	}

	@Override
	public AnyElementData getSlice()
	{
		return data.slice(dataOffset, trailerLength);
	}
}
