package com.aspose.slides.internal.fo;

/**
 * A border edge together with the kind of table element it was specified on; the origin decides
 * between borders that differ in nothing else (layout2.BorderResolver).
 */
public class BorderSpec
{
	/** Origins, lowest precedence first. */
	public static final int TABLE = 0, COLUMN = 1, BODY = 2, ROW = 3, CELL = 4;

	private final BorderInfo info;
	private final int origin;

	public BorderSpec(BorderInfo info, int origin)
	{
		this.info = info;
		this.origin = origin;
	}

	/**
	 * A border of style none and width 0 from the table, which loses against any other border.
	 */
	public static BorderSpec createEmpty()
	{
		return new BorderSpec(new BorderInfo(BorderInfo.NONE, new BorderWidth(0, false)), TABLE);
	}

	public final BorderInfo getInfo()
	{
		return info;
	}

	public final int getOrigin()
	{
		return origin;
	}

	@Override
	public String toString()
	{
		return "{style " + info.getStyle() + ", width " + info.getWidth().getValue() + ", origin " + origin + "}";
	}
}
