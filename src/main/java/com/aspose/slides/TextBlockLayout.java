/*
 * Records a text block's position, size and text lines. Width, height and both offsets start at
 * Long.MIN_VALUE as unset markers, which isEmpty checks. Setting an EMU width or height also
 * updates the point value by integer division. parseLines splits matched text into lines and
 * raises maxLineWidth to the longest line seen.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.ms.System.StringUtil;

public class TextBlockLayout extends OffsetLength
{
	/**
	 * Width and height use different divisors, and the division truncates toward zero. For
	 * example, 1016000 EMU gives a widthPt of 10 but a heightPt of 5.
	 */
	private static int widthEmuPerPt = 101600;
	private static int heightEmuPerPt = 203200;

	public TextBlockLayout(int offset)
	{
		super(offset);
		children = new List<OffsetLength>();
		lines = new List<String>();
	}
	
	public final long getWidthPt()
	{
		return widthPt;
	}
	private long widthPt;
	
	
	public final void setMaxLineWidth(long value)
	{
		maxLineWidth = value;
	}
	private long maxLineWidth;
	
	
	public final long getHeightPt()
	{
		return heightPt;
	}
	private long heightPt;
	
	
	public final long getMaxLineWidth()
	{
		return maxLineWidth;
	}
	
	
	public final void setWidthEmu(long value)
	{
		widthEmu = value;
		setWidthPt(value / widthEmuPerPt);
	}
	
	
	/**
	 * Copies only the EMU sizes and the offsets, recomputing the point values from them. Name, alt
	 * text, lines, children and maxLineWidth keep their own values.
	 */
	public final void copyFrom(TextBlockLayout other)
	{
		setWidthEmu(other.getWidthEmu());
		setHeightEmu(other.getHeightEmu());
		setOffsetX(other.getOffsetX());
		setOffsetY(other.getOffsetY());
	}
	
	
	/**
	 * Each match whose group 1 succeeds appends group 2 to the current line, and a match whose
	 * group 3 succeeds closes the line. The last line is always added even when empty, so one
	 * break gives two lines and no match gives one empty line. maxLineWidth counts characters and
	 * is never lowered, so across repeated calls it keeps the largest width seen.
	 */
	public final void parseLines(Match elm)
	{
		String str = elm.getValue();
		TextBuilder line = new TextBuilder();
		for (Match mm = SlideXmlPatterns.textOrBreakPattern.match(str); mm.isSuccess(); mm = mm.nextMatch())
		{
			if (mm.getGroups().get(1).isSuccess())
			{
				line.append(mm.getGroups().get(2).getValue());
			}
			if (mm.getGroups().get(3).isSuccess())
			{
				lines.addItem(line.toString());
				if (getMaxLineWidth() < line.length())
				{
					setMaxLineWidth(line.length());
				}
				line = new TextBuilder();
			}
		}
		lines.addItem(line.toString());
		if (getMaxLineWidth() < line.length())
		{
			setMaxLineWidth(line.length());
		}
	}
	
	
	public final void setName(String value)
	{
		name = value;
	}
	private String name;
	
	
	/**
	 * True when either the name or the alt text is non-empty.
	 */
	public final boolean hasContent()
	{
		return !StringUtil.isNullOrEmpty(name) || !StringUtil.isNullOrEmpty(altText);
	}
	
	
	public final String getName()
	{
		return name;
	}
	
	
	public final long getWidthEmu()
	{
		return widthEmu;
	}
	private long widthEmu = Long.MIN_VALUE;
	
	
	public final void setOffsetX(long value)
	{
		offsetX = value;
	}
	
	
	public final String getAltText()
	{
		return altText;
	}
	private String altText;
	
	
	public final void setHeightEmu(long value)
	{
		heightEmu = value;
		setHeightPt(value / heightEmuPerPt);
	}
	
	
	public final void setAltText(String value)
	{
		altText = value;
	}
	
	
	/**
	 * True only while all four values still hold Long.MIN_VALUE; setting any one of them makes
	 * this false.
	 */
	public final boolean isEmpty()
	{
		return getWidthEmu() == Long.MIN_VALUE && getHeightEmu() == Long.MIN_VALUE && getOffsetX() == Long.MIN_VALUE && getOffsetY() == Long.MIN_VALUE;
	}
	
	
	public final long getHeightEmu()
	{
		return heightEmu;
	}
	private long heightEmu = Long.MIN_VALUE;
	
	
	public final void setOffsetY(long value)
	{
		offsetY = value;
	}
	
	
	public final List<OffsetLength> getChildren()
	{
		return children;
	}
	private final List<OffsetLength> children;
	
	
	public final long getOffsetX()
	{
		return offsetX;
	}
	private long offsetX = Long.MIN_VALUE;
	
	
	public final void setWidthPt(long value)
	{
		widthPt = value;
	}
	
	
	public final List<String> getLines()
	{
		return lines;
	}
	private final List<String> lines;
	
	
	
	public final long getOffsetY()
	{
		return offsetY;
	}
	private long offsetY = Long.MIN_VALUE;
	
	
	public final void setHeightPt(long value)
	{
		heightPt = value;
	}
}
