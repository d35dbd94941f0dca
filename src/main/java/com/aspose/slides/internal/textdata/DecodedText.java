/*
 * Holds one decoded text run's position, extent, text, render state, size and packed colour, all
 * fixed at construction, plus two flags that the line grouping can flip afterwards.
 */
package com.aspose.slides.internal.textdata;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.graphics.RenderState;

/**
 * A decoded piece of page text with its box, font, size and colour. endsLine (read by
 * hasLineBreak) and joined are set while lines are grouped.
 */
public class DecodedText
{
	private final float left;
	private final float top;
	private final float width;
	private final float height;
	private final String text;
	private final RenderState font;
	private final float fontSize;
	/**
	 * Packed ARGB value; getColor builds a new Color from it on each call.
	 */
	private final int color;
	private final float fontHeight;
	/**
	 * Both flags start false and are the only fields that change after construction.
	 */
	private boolean endsLine;
	private boolean joined;

	public DecodedText(float left, float top, float width, float height, String text, RenderState font, float fontSize, int color, float fontHeight)
	{
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.text = text;
		this.font = font;
		this.fontSize = fontSize;
		this.color = color;
		this.fontHeight = fontHeight;
	}

	public final float getLeft() { return left; }

	public final float getTop() { return top; }

	public final float getWidth() { return width; }

	public final float getHeight() { return height; }

	public final String getText() { return text; }

	public final RenderState getFont() { return font; }

	public final float getFontSize() { return fontSize; }

	public final Color getColor() { return Color.fromArgb(color); }

	public final float getFontHeight() { return fontHeight; }

	public final boolean hasLineBreak() { return endsLine; }

	public final void setEndsLine(boolean value) { endsLine = value; }

	public final boolean isJoined() { return joined; }

	/**
	 * The setters make no checks against each other, so a run may have both endsLine and joined
	 * set.
	 */
	public final void setJoined(boolean value) { joined = value; }
}
