/*
 * Describes the OS/2 table layout and recomputes font-wide metrics from the glyph set.
 * updateFontMetrics makes one pass over every glyph, gathering outline bounds, advance and bearing
 * extremes, point and contour maxima, and the Unicode range. It then writes the results into the
 * OS/2, hhea, head and maxp tables of the same FontFile and finishes with the base class.
 * addDefaultFields fills OS/2 fields the base defaults leave absent, and initSchema rebuilds both
 * the schema map and the defaultValues map.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class OS2Table extends FontTable
{
	public OS2Table(long offset, long length, long checksum)
	{
		super("OS/2", offset, length, checksum);
		initSchema();
	}

	public OS2Table(Dictionary<String, Object> fields)
	{
		super("OS/2");
		initSchema();
		this.fields = fields;
	}

	@Override
	public long updateFontMetrics(FontFile file)
	{
		Glyph[] glyphs = file.getGlyphs();
		int glyphsLen = glyphs.length;
		// Minimums start at 16384 and maximums at -16384, so the first counted glyph replaces
		// them. If no glyph has contours or components, these starting values are what head and
		// hhea receive.
		double yMin = 16384.0;
		double xMin = 16384.0;
		int maxZones = 0;
		int componentElements = 0;
		int maxComponentDepth = 0;
		double xAvgCharWidth = 0;
		// Starts at the highest Unicode code point while maxUnicode starts at -1, so any real code
		// point narrows the range.
		int minUnicode = 1114111;
		int maxUnicode = -1;
		double xMax = -16384.0;
		double yMax = -16384.0;
		int maxPoints = 0;
		int maxComponentPoints = 0;
		int maxboundsAdvanceWidth = 0;
		int advanceWidthMax = -1;
		double minLeftSideBearing = 16384;
		double minRightSideBearing = 16384;
		double xMaxExtent = -16384;
		for (int i = 0; i < glyphsLen; i++)
		{
			Glyph glyph = glyphs[i];
			if (glyph.isComposite())
			{
				int points = 0;
				int contours = 0;
				// Totals contours and points over all components, each looked up by glyph index in
				// the same array. Only a component's own contours count, without descending into
				// nested components.
				List.Enumerator<GlyphComponent> componentEnumerator = glyph.getComponents().iterator();
				try
				{
					GlyphComponent c;
					while (componentEnumerator.hasNext())
					{
						c = componentEnumerator.next();
						Glyph component = file.getGlyphs()[c.getGlyphIndex()];
						contours += component.getContours().size();
						if (component.getContours().size() > 0)
						{
							List.Enumerator<GlyphContour> contourEnumerator = component.getContours().iterator();
							try
							{
								GlyphContour ct;
								while (contourEnumerator.hasNext())
								{
									ct = contourEnumerator.next();
									points += ct.getPointCount();
								}
							}
							finally
							{
								if (TypeHelper.isInstanceOf(contourEnumerator, IDisposable.class))
								{
									contourEnumerator.dispose();
								}
							}
						}
					}
				}
				finally
				{
					if (TypeHelper.isInstanceOf(componentEnumerator, IDisposable.class))
					{
						componentEnumerator.dispose();
					}
				}
				// Increments once per composite glyph, not once per component. The contour total
				// kept in maxComponentDepth is later written as maxCompositeContours.
				componentElements++;
				maxComponentPoints = MathUtil.maxInt(maxComponentPoints, points);
				maxComponentDepth = MathUtil.maxInt(maxComponentDepth, contours);
			}
			else if (glyph.getContours().size() > 0)
			{
				// For simple glyphs maxZones tracks the largest contour count and is written as
				// maxContours.
				maxZones = MathUtil.maxInt(maxZones, glyph.getContours().size());
				List.Enumerator<GlyphContour> contourEnumerator = glyph.getContours().iterator();
				int points = 0;
				try
				{
					GlyphContour ct;
					while (contourEnumerator.hasNext())
					{
						ct = contourEnumerator.next();
						points += ct.getPointCount();
					}
				}
				finally
				{
					if (TypeHelper.isInstanceOf(contourEnumerator, IDisposable.class))
					{
						contourEnumerator.dispose();
					}
				}
				maxPoints = MathUtil.maxInt(maxPoints, points);
			}
			// Glyphs with neither contours nor components add nothing to the bounds, the widths or
			// the average.
			if (glyph.isComposite() || glyph.getContours().size() > 0)
			{
				if (glyph.getXMin() < xMin)
				{
					xMin = glyph.getXMin();
				}
				if (glyph.getYMin() < yMin)
				{
					yMin = glyph.getYMin();
				}
				if (glyph.getXMax() > xMax)
				{
					xMax = glyph.getXMax();
				}
				if (glyph.getYMax() > yMax)
				{
					yMax = glyph.getYMax();
				}
				advanceWidthMax = MathUtil.maxInt(advanceWidthMax, glyph.getAdvanceWidth() & 0xffff);
				minLeftSideBearing = MathUtil.min(minLeftSideBearing, glyph.getLeftSideBearing());
				// Right bearing is advance minus xMax: advance 600 and xMax 550 give 50.
				minRightSideBearing = MathUtil.min(minRightSideBearing, (glyph.getAdvanceWidth() & 0xffff) - glyph.getXMax());
				xMaxExtent = MathUtil.max(xMaxExtent, glyph.getXMax());
				xAvgCharWidth += (double) (short)(glyph.getAdvanceWidth());
				// Counts contributing glyphs as the divisor for the average: widths 500, 600 and
				// 700 sum to 1800, giving 600.
				maxboundsAdvanceWidth++;
			}
			List.Enumerator<Integer> unicodeEnumerator = glyph.getUnicodes().iterator();
			try
			{
				int u;
				while (unicodeEnumerator.hasNext())
				{
					u = TypeHelper.unbox(unicodeEnumerator.next(), int.class).intValue();
					// The value 0xFFFF is left out of the range.
					if (u != (((long)(0x10000) - 1) & 0xffff))
					{
						minUnicode = MathUtil.min(minUnicode, u);
						maxUnicode = MathUtil.maxInt(maxUnicode, u);
					}
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(unicodeEnumerator, IDisposable.class))
				{
					unicodeEnumerator.dispose();
				}
			}
		}
		file.getTable("OS/2").set_Item("version", 4);
		// Pads with four spaces and then cuts to four characters, so "AB" becomes "AB  ".
		file.getTable("OS/2").set_Item("achVendID", StringUtil.substring(StringUtil.concat(new Object[] { file.getTable("OS/2").get_Item("achVendID"), "    " }), 0, 4));
		// A zero count falls back to a divisor of 1, so a font without outlines averages to 0.
		file.getTable("OS/2").set_Item("xAvgCharWidth", TypeHelper.toFixed(xAvgCharWidth / (maxboundsAdvanceWidth != 0 ? maxboundsAdvanceWidth : 1), 14));
		file.getTable("OS/2").set_Item("ulUnicodeRange2", 0x10000000L);
		// Truncated to 16 bits. With no code points both keep their start values, and 1114111 &
		// 0xffff and -1 & 0xffff both give 65535.
		file.getTable("OS/2").set_Item("usFirstCharIndex", minUnicode & 0xffff);
		file.getTable("OS/2").set_Item("usLastCharIndex", maxUnicode & 0xffff);
		// Version fields and lowestRecPPEM are filled only when missing, while bounds and widths
		// are always overwritten.
		if (file.getTable("hhea").get_Item("version") == null)
		{
			file.getTable("hhea").set_Item("version", 1.0);
		}
		file.getTable("hhea").set_Item("advanceWidthMax", advanceWidthMax & 0xffff);
		file.getTable("hhea").set_Item("minLeftSideBearing", TypeHelper.toFixed(minLeftSideBearing, 14));
		file.getTable("hhea").set_Item("minRightSideBearing", TypeHelper.toFixed(minRightSideBearing, 14));
		file.getTable("hhea").set_Item("xMaxExtent", TypeHelper.toFixed(xMaxExtent, 14));
		if (file.getTable("head").get_Item("version") == null)
		{
			file.getTable("head").set_Item("version", 1.0);
		}
		if (file.getTable("head").get_Item("lowestRecPPEM") == null)
		{
			file.getTable("head").set_Item("lowestRecPPEM", 8);
		}
		file.getTable("head").set_Item("xMin", TypeHelper.toFixed(xMin, 14));
		file.getTable("head").set_Item("yMin", TypeHelper.toFixed(yMin, 14));
		file.getTable("head").set_Item("xMax", TypeHelper.toFixed(xMax, 14));
		file.getTable("head").set_Item("yMax", TypeHelper.toFixed(yMax, 14));
		FontTable maxp = file.getTables().get_Item("maxp");
		maxp.setValue("version", 1.0);
		maxp.setValue("numGlyphs", file.getGlyphs().length & 0xffff);
		maxp.setValue("maxPoints", maxPoints & 0xffff);
		maxp.setValue("maxContours", maxZones & 0xffff);
		maxp.setValue("maxCompositePoints", maxComponentPoints & 0xffff);
		maxp.setValue("maxCompositeContours", maxComponentDepth & 0xffff);
		// Existing hinting limits are kept and only missing ones are set to 0, while
		// maxSizeOfInstructions is reset to 0 every time.
		if (maxp.getValue("maxZones") == null)
		{
			maxp.setValue("maxZones", 0);
		}
		if (maxp.getValue("maxTwilightPoints") == null)
		{
			maxp.setValue("maxTwilightPoints", 0);
		}
		if (maxp.getValue("maxStorage") == null)
		{
			maxp.setValue("maxStorage", 0);
		}
		if (maxp.getValue("maxFunctionDefs") == null)
		{
			maxp.setValue("maxFunctionDefs", 0);
		}
		if (maxp.getValue("maxStackElements") == null)
		{
			maxp.setValue("maxStackElements", 0);
		}
		maxp.setValue("maxSizeOfInstructions", 0);
		maxp.setValue("maxComponentElements", componentElements & 0xffff);
		// Depth is 1 if any composite glyph was seen, and 0 otherwise.
		maxp.setValue("maxComponentDepth", (componentElements > 0) ? (short)1 : (short)0);
		return super.updateFontMetrics(file);
	}

	@Override
	public Dictionary<String, Object> addDefaultFields(FontDataReader data, FontFile font)
	{
		// Base defaults come first, and each OS/2 field is added only when absent, so values
		// already read are kept; usBreakChar defaults to 32, the space character.
		Dictionary<String, Object> fields = super.addDefaultFields(data, font);
		if (!fields.containsKey("ulCodePageRange1"))
		{
			fields.addItem("ulCodePageRange1", 1);
		}
		if (!fields.containsKey("ulCodePageRange2"))
		{
			fields.addItem("ulCodePageRange2", 0);
		}
		if (!fields.containsKey("sxHeight"))
		{
			fields.addItem("sxHeight", 0);
		}
		if (!fields.containsKey("sCapHeight"))
		{
			fields.addItem("sCapHeight", 0);
		}
		if (!fields.containsKey("usDefaultChar"))
		{
			fields.addItem("usDefaultChar", 0);
		}
		if (!fields.containsKey("usBreakChar"))
		{
			fields.addItem("usBreakChar", 32);
		}
		if (!fields.containsKey("usMaxContext"))
		{
			fields.addItem("usMaxContext", 0);
		}
		return fields;
	}

	// Field name -> value type code as understood by FontDataReader.readValueEx
	protected void initSchema()
	{
		// Both maps are created anew, so calling this replaces any earlier schema;
		// OS2CodePageTable appends its fields to the dictionary made here.
		schema = new Dictionary<String, Integer>();
		defaultValues = new Dictionary<>();
		schema.addItem("version", 3);
		schema.addItem("xAvgCharWidth", 2);
		schema.addItem("usWeightClass", 3);
		schema.addItem("usWidthClass", 3);
		schema.addItem("fsType", 3);
		schema.addItem("ySubscriptXSize", 3);
		schema.addItem("ySubscriptYSize", 3);
		schema.addItem("ySubscriptXOffset", 3);
		schema.addItem("ySubscriptYOffset", 3);
		schema.addItem("ySuperscriptXSize", 3);
		schema.addItem("ySuperscriptYSize", 3);
		schema.addItem("ySuperscriptXOffset", 3);
		schema.addItem("ySuperscriptYOffset", 3);
		schema.addItem("yStrikeoutSize", 3);
		schema.addItem("yStrikeoutPosition", 3);
		schema.addItem("sFamilyClass", 3);
		schema.addItem("bFamilyType", 1);
		schema.addItem("bSerifStyle", 1);
		schema.addItem("bWeight", 1);
		schema.addItem("bProportion", 1);
		schema.addItem("bContrast", 1);
		schema.addItem("bStrokeVariation", 1);
		schema.addItem("bArmStyle", 1);
		schema.addItem("bLetterform", 1);
		schema.addItem("bMidline", 1);
		schema.addItem("bXHeight", 1);
		schema.addItem("ulUnicodeRange1", 5);
		schema.addItem("ulUnicodeRange2", 5);
		schema.addItem("ulUnicodeRange3", 5);
		schema.addItem("ulUnicodeRange4", 5);
		// Code 11 has no case in readValueEx, so achVendID is read as a raw byte array of
		// FormatSizes.sizeOf(11) bytes; defaultValues pairs it with 4L.
		schema.addItem("achVendID", 11);
		defaultValues.addItem("achVendID", 4L);
		schema.addItem("fsSelection", 3);
		schema.addItem("usFirstCharIndex", 3);
		schema.addItem("usLastCharIndex", 3);
		schema.addItem("sTypoAscender", 2);
		schema.addItem("sTypoDescender", 2);
		schema.addItem("sTypoLineGap", 2);
		schema.addItem("usWinAscent", 3);
		schema.addItem("usWinDescent", 3);
	}
}
