/*
 * Reads the hmtx table from a reader placed at its start, then answers per-glyph metrics by index.
 * Glyphs past the long metrics reuse the last advance width and take their own bearing.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.internal.io.DataReader;

/**
 * The hmtx table: one advance/lsb pair per long metric, then left side bearings that share the last advance.
 */
public class HorMetricsSource
{
	private final HorMetric[] longMetrics;
	private final short[] leftSideBearings;

	public HorMetricsSource(DataReader reader, int numberOfHMetrics, int numGlyphs)
	{
		longMetrics = new HorMetric[numberOfHMetrics];
		for (int i = 0; i < longMetrics.length; i++)
		{
			longMetrics[i] = new HorMetric(reader);
		}
		// Math.max keeps the bearing array empty, rather than giving it a negative size, when the
		// font declares more long metrics than glyphs.
		leftSideBearings = new short[Math.max(0, numGlyphs - numberOfHMetrics)];
		for (int i = 0; i < leftSideBearings.length; i++)
		{
			leftSideBearings[i] = reader.readInt16();
		}
	}

	public final HorMetric getHorMetric(int glyphIndex)
	{
		if (glyphIndex < longMetrics.length)
		{
			return longMetrics[glyphIndex];
		}
		int i = glyphIndex - longMetrics.length;
		// Example: with 3 long metrics, glyph 5 reads bearing slot 2 and the advance of
		// longMetrics[2]. A glyph beyond the bearing array gets bearing 0.
		return new HorMetric(longMetrics[longMetrics.length - 1].advanceWidth, i < leftSideBearings.length ? leftSideBearings[i] : 0);
	}
}
