package com.aspose.slides.internal.geometry2;

/**
 * Builds the lines (TextBlocks) of one paragraph from its line format: a line starts at the
 * format's y, the first one x further (the indent), and keeps the format's width as its margin. A
 * finished line (setCurrentLine) goes below the lines before it.
 */
public final class TextLineBuilder extends PathsSource
{
	private final ShapeProperties lineFormat;
	private double width;
	private double height;

	public TextLineBuilder(ShapeProperties lineFormat, PathStyle format)
	{
		this.lineFormat = lineFormat;
	}

	public TextBlock build()
	{
		return new TextBlock(getElements().length == 0 ? lineFormat.getX() : 0.0, lineFormat.getY(), lineFormat.getWidth());
	}

	public void setCurrentLine(TextBlock line)
	{
		line.setPosition(new Point2(getPosition().getX(), getPosition().getY() + height));
		layoutItem(line);
		width = Math.max(width, line.getBounds().getWidth());
		height += line.getBounds().getHeight();
	}

	/** The widest line and the lines' heights added up. */
	@Override
	public ShapeOptions getBounds()
	{
		return new ShapeOptions(width, height);
	}
}
