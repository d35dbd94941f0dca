package com.aspose.slides.internal.drawing;

/**
 * The vertical measures of a font at one size: the distance between baselines, the size, and
 * the baseline's distance from the top of a line.
 */
public class FontMetrics
{
	private final float lineSpacing;
	private final float fontSize;
	private final float baseline;

	private FontMetrics(float lineSpacing, float fontSize, float baseline)
	{
		this.lineSpacing = lineSpacing;
		this.fontSize = fontSize;
		this.baseline = baseline;
	}

	public static FontMetrics create(float lineSpacing, float fontSize, float baseline)
	{
		return new FontMetrics(lineSpacing, fontSize, baseline);
	}

	public float getLineSpacing()
	{
		return lineSpacing;
	}

	public float getFontSize()
	{
		return fontSize;
	}

	public float getBaseline()
	{
		return baseline;
	}
}
