package com.aspose.slides.internal.fo;

/**
 * Style code and width of a border edge. The codes are the property codes the renderer uses
 * (css4.StyleType; none 0x5F and hidden 0x39 as units.BorderOutline, solid 0x85 as the renderer's
 * text decorations).
 */
public class BorderInfo
{
	public static final int NONE = 0x5F, HIDDEN = 0x39, DOUBLE = 0x25, SOLID = 0x85, DASHED = 0x1F,
			DOTTED = 0x24, RIDGE = 0x77, OUTSET = 0x65, GROOVE = 0x37, INSET = 0x43;

	private final int style;
	private final BorderWidth width;

	public BorderInfo(int style, BorderWidth width)
	{
		this.style = style;
		this.width = width;
	}

	public final int getStyle()
	{
		return style;
	}

	public final BorderWidth getWidth()
	{
		return width;
	}

	/**
	 * The width that counts: none and hidden borders take no room.
	 */
	public final int getRetainedWidth()
	{
		return (style == NONE || style == HIDDEN) ? 0 : width.getValue();
	}
}
