/*
 * Converts a sized font's ascent and descent from font design units into units of its font size,
 * using the source's em height for the font's style.
 */
package com.aspose.slides;

/// <summary>
/// Provides basic font metrics scaled to the font size.
/// </summary>
public class ScaledFontMetrics
{
	private com.aspose.slides.internal.fonts.SizedFont source;

	private com.aspose.slides.internal.fonts.FontSource metrics;

	public ScaledFontMetrics(com.aspose.slides.internal.fonts.SizedFont source)
	{
		this.source = source;
		this.metrics = source.getFontSource();
	}

	/**
	 * Multiplies by size, then divides by em height; size 12 with em height 2048 turns 1024 units
	 * into 6.0.
	 */
	protected final float scale(int v)
	{
		return (source.getSize()*v)/metrics.getEmHeight(source.getStyle());
	}

	public final float getAscent()
	{
		return scale(metrics.getCellAscent(source.getStyle()));
	}

	public final float getDescent()
	{
		return scale(metrics.getCellDescent(source.getStyle()));
	}
}
