package com.aspose.slides.internal.objects;

import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.geometry.Point2;

/**
 * One string of a metafile text record: its reference point, text, output options, clipping
 * rectangle and intercharacter spacing (one value a character).
 */
public class TextItem
{
	/** Reference point, character count, two offsets, options, rectangle. */
	public static final int FIXED_SIZE = 40;

	private final Point2 reference;

	private final String text;

	private final int options;

	private final Rectangle rectangle;

	private final int[] spacing;

	public TextItem(Point2 reference, String text, int options, Rectangle rectangle, int[] spacing)
	{
		this.reference = reference;
		this.text = text;
		this.options = options;
		this.rectangle = rectangle;
		this.spacing = spacing;
	}

	public Point2 getReference()
	{
		return reference;
	}

	public String getText()
	{
		return text;
	}

	public int getOptions()
	{
		return options;
	}

	public Rectangle getRectangle()
	{
		return rectangle;
	}

	public int[] getSpacing()
	{
		return spacing;
	}

	/**
	 * Bytes of the string, 2 a character when unicode, else 1.
	 */
	public int getTextSize(boolean unicode)
	{
		return text.length() * (unicode ? 2 : 1);
	}

	/**
	 * The fixed fields, the string padded to 4 bytes, then the spacing values.
	 */
	public int getSize(boolean unicode)
	{
		int textSize = getTextSize(unicode);
		return FIXED_SIZE + textSize + (4 - textSize % 4) % 4 + 4 * spacing.length;
	}
}
