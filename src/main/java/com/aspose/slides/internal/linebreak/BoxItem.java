package com.aspose.slides.internal.linebreak;

/**
 * A box of the line-break sequence: fixed width content that a line cannot stretch or break
 * inside. An auxiliary box only helps the breaking and is not rendered.
 */
public class BoxItem
{
	private final int width;
	private final Position position;
	private final boolean auxiliary;

	public BoxItem(int width, Position position, boolean auxiliary)
	{
		this.width = width;
		this.position = position;
		this.auxiliary = auxiliary;
	}

	public final int getWidth()
	{
		return width;
	}

	public final Position getPosition()
	{
		return position;
	}
}
