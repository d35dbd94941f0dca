package com.aspose.slides.internal.geometry2;

/**
 * How a text figure is drawn. A figure with no outline stroke (width 0, the style a new
 * PathStyle gives) does not count in the height of a text box (AxisMapper). A text run's style
 * also names its font: family, size (hundredths of a point), bold, italic, letter spacing.
 */
public final class PathStyle
{
	private final Length strokeWidth;
	private FontSpec fontSpec;
	private double fontSize;
	private boolean bold;
	private boolean italic;
	private double letterSpacing;

	public PathStyle()
	{
		this(new Length(0));
	}

	public PathStyle(Length strokeWidth)
	{
		this.strokeWidth = strokeWidth.copy();
	}

	public Length getStrokeWidth()
	{
		return strokeWidth;
	}

	public FontSpec getFontSpec() { return fontSpec; }

	public void setFontSpec(FontSpec value) { fontSpec = value; }

	public double getFontSize() { return fontSize; }

	public void setFontSize(double value) { fontSize = value; }

	public boolean isBold() { return bold; }

	public void setBold(boolean value) { bold = value; }

	public boolean isItalic() { return italic; }

	public void setItalic(boolean value) { italic = value; }

	public double getLetterSpacing() { return letterSpacing; }

	public void setLetterSpacing(double value) { letterSpacing = value; }

	public PathStyle copy()
	{
		PathStyle copy = new PathStyle(strokeWidth);
		copy.fontSpec = fontSpec;
		copy.fontSize = fontSize;
		copy.bold = bold;
		copy.italic = italic;
		copy.letterSpacing = letterSpacing;
		return copy;
	}
}
