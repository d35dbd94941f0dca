/*
 * Holds one glyph's horizontal metrics, an unsigned 16-bit advance width and a signed left side
 * bearing, and reads and writes them as two 16-bit values. Cmap subtables take copies of it from a
 * HorMetricsSource when building glyph maps.
 */
package com.aspose.slides.internal.fonttable;

public class HorMetric extends com.aspose.slides.internal.runtime.AnyElementData
{
	public int advanceWidth;
	public short leftSideBearing;

	public HorMetric()
	{
	}

	public HorMetric(int advanceWidth, short leftSideBearing)
	{
		this.advanceWidth = advanceWidth;
		this.leftSideBearing = leftSideBearing;
	}

	/**
	 * Reads the advance width as unsigned and the bearing as signed, 4 bytes in the same order
	 * that writeTo writes them.
	 */
	public HorMetric(com.aspose.slides.internal.io.DataReader reader)
	{
		advanceWidth = reader.readUInt16();
		leftSideBearing = reader.readInt16();
	}

	public final void writeTo(com.aspose.slides.internal.fontio.FontWriter writer)
	{
		// The advance width is masked to 16 bits before writing; the bearing also goes through
		// writeUInt16, keeping the 2-byte layout the reader expects.
		writer.writeUInt16(this.advanceWidth & 0xffff);
		writer.writeUInt16(this.leftSideBearing);
	}

	private boolean fieldsEqual(HorMetric other)
	{
		return other.advanceWidth == advanceWidth
			&& other.leftSideBearing == leftSideBearing;
	}

	@Override
	public Object Clone()
	{
		return copy();
	}

	@Override
	public void CloneTo(Object target)
	{
		copyTo((HorMetric)target);
	}

	@Override
	public Object clone()
	{
		return copy();
	}

	/**
	 * Returns a separate instance carrying both fields; Clone and clone return this same kind of
	 * copy.
	 */
	public HorMetric copy()
	{
		HorMetric dst = new HorMetric();
		copyTo(dst);
		return dst;
	}

	public void copyTo(final HorMetric dst)
	{
		dst.advanceWidth = this.advanceWidth;
		dst.leftSideBearing = this.leftSideBearing;
	}

	/**
	 * Equal when o is a HorMetric with the same width and bearing; null or another type gives
	 * false.
	 */
	@Override
	public boolean equals( final Object o)
	{

		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, o))
		{
			return false;
		}
		if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, o))
		{
			return true;
		}
		if (!(o instanceof HorMetric))
		{
			return false;
		}

		return fieldsEqual((HorMetric)o);
	}
}
