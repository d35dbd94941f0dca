package com.aspose.slides.internal.opentype;

/**
 * The hmtx table: numberOfHMetrics (advance width, left side bearing) pairs, then one left side
 * bearing for each further glyph. Glyphs past the pairs share the last pair's advance width.
 */
public class HmtxTable extends FontTableWriter
{
	private final int numberOfHMetrics;
	private final ByteReader reader;

	public HmtxTable(int numberOfHMetrics, byte[] data)
	{
		super("hmtx", data);
		this.numberOfHMetrics = numberOfHMetrics;
		reader = new ByteReader(data);
	}

	public final int getAdvanceWidth(int glyph)
	{
		reader.seek(4 * (Math.min(glyph, numberOfHMetrics - 1)));
		return reader.readUShort();
	}

	public final short getLeftSideBearing(int glyph)
	{
		if (glyph < numberOfHMetrics)
		{
			reader.seek(4 * glyph + 2);
		}
		else
		{
			reader.seek(4 * numberOfHMetrics + 2 * (glyph - numberOfHMetrics));
		}
		return reader.readShort();
	}
}
