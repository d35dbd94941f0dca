/*
 * Describes the OS/2 font table's field layout and, when a font is rebuilt, derives summary
 * metrics from its glyphs. calculateSize scans every glyph of the EntryTable once, tracking
 * bounds, bearings, advance widths, point and contour maxima and the Unicode range. It then writes
 * the results into the shared value dictionaries of the OS/2, hhea and head tables and into the
 * maxp table before deferring to FontTable.calculateSize. readEntries fills in defaults for fields
 * the read data did not supply, and initEntries maps field names to FontReader.readValue type
 * codes.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class Os2Table extends FontTable
{
    public Os2Table(long checksum, long offset, long length)   
    {
            // initEntries runs after the FontTable constructor, so dataTypes and tableLengths
            // exist before Os2CodePageTable appends to them.
            super("OS/2", checksum, offset, length);
        initEntries();
    }
    
  public Os2Table(Dictionary<String, Object> tableValues)   
    {
            super("OS/2");
        initEntries();
        // The given values are stored after initEntries, which only builds the type and length
        // maps.
        values = tableValues;
    }
    
    @Override
    public  long calculateSize(EntryTable entryTable)   
    {
        // Requires entryTable to hold value dictionaries for OS/2, hhea and head and a maxp entry
        // in getTables, since each is fetched and written without a presence check.
        Glyph[] glyphs = entryTable.getGlyphs();
        
        int glyphCount = glyphs.length;
        
        // The code-point range starts inverted, minCode at 1114111 (the highest Unicode code
        // point) and maxCode at -1, so the first real code narrows both.
        int minCode = 1114111;
        int maxCode = -1;
        int maxCompositeContours = 0;
        int maxCompositePoints = 0;
        int maxContours = 0;
        int maxPoints = 0;
        int subGlyphCount = 0;  
        int glyphCountExceptBlanks = 0;
        int maxAdvance = -1;
        
        double xAvgCharWidth = 0;
        // Bounds start at opposite extremes of 16384; if no glyph has contours or components they
        // are stored unchanged, for example head xMin 16384 and xMax -16384.
        double xMin = 16384;
        double yMin = 16384;
        double xMax = -16384;
        double yMax = -16384;
        double minLeftSideBearing = 16384;
        double minRightSideBearing = 16384;
        double xMaxExtent = -16384;
        
        for (int i = 0; i < glyphCount; i++)
        {
            Glyph glyph = glyphs[i];
            
            if (glyph.isComposite())
            {
                // A composite glyph's points and contours are summed over its direct components,
                // each looked up by index in the same glyph array; components of components are
                // not expanded.
                List.Enumerator<GlyphIndex> components = glyph.getComponents().iterator();
                int pointCount = 0;
                int contourCount = 0;
                // Enumerators are disposed in finally blocks when they implement IDisposable, so
                // they are released even if an exception escapes a loop.
                try
                {
                    while (components.hasNext())
                    {
                        GlyphIndex glyphIndex = components.next();
                        Glyph subGlyphX = entryTable.getGlyphs()[glyphIndex.getIndex()];
                        contourCount += subGlyphX.getContours().size();
                        if (subGlyphX.getContours().size() > 0)
                        {
                            List.Enumerator<Contour> contours = subGlyphX.getContours().iterator();
                            try
                            {
                                while (contours.hasNext())
                                {
                                    pointCount += contours.next().getPointCount();
                                }
                            }
                            finally
                            {
                                if (TypeHelper.is(contours, IDisposable.class))
                                {
                                    contours.dispose();
                                }
                            }
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.is(components, IDisposable.class))
                    {
                        components.dispose();
                    }
                }
                
                // subGlyphCount counts composite glyphs rather than their components; it later
                // feeds maxComponentElements and maxComponentDepth.
                subGlyphCount++;
                maxCompositePoints = MathUtil.max(maxCompositePoints, pointCount);
                maxCompositeContours = MathUtil.max(maxCompositeContours, contourCount);
            }
            else if (glyph.getContours().size() > 0)
            {
                // A simple glyph with contours raises maxContours directly and maxPoints by the
                // sum of its contours' point counts; glyphs without contours skip this.
                maxContours = MathUtil.max(maxContours, glyph.getContours().size());
                
                List.Enumerator<Contour> contours = glyph.getContours().iterator();
                int pointCount = 0;
                try
                {
                    while (contours.hasNext())
                    {
                        pointCount += contours.next().getPointCount();
                    }
                }
                finally
                {
                    if (TypeHelper.is(contours, IDisposable.class))
                    {
                        contours.dispose();
                    }
                }
                
                maxPoints = MathUtil.max(maxPoints, pointCount);
            }
            
            // Only non-blank glyphs, composite or with contours, feed the bounds, bearings,
            // advance maximum and average width; blank glyphs still count toward the Unicode range
            // below.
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
                
                maxAdvance = MathUtil.max(maxAdvance, glyph.getAdvanceWidth() & 0xffff);
                
                minLeftSideBearing = MathUtil.min(minLeftSideBearing, glyph.getLeftSideBearing());
                // Right side bearing is the unsigned advance minus xMax: advance 600 and xMax 550
                // give 50, and the smallest across glyphs is kept.
                minRightSideBearing = MathUtil.min(minRightSideBearing, (glyph.getAdvanceWidth() & 0xffff) - glyph.getXMax());
                xMaxExtent = MathUtil.max(xMaxExtent, glyph.getXMax());
                
                // The average sums the advance cast to short, then divides by
                // glyphCountExceptBlanks when it is written out.
                xAvgCharWidth += (short)glyph.getAdvanceWidth();
                ++glyphCountExceptBlanks;
            }
            
            List.Enumerator<Integer> unicodes = glyph.getUnicodes().iterator();
            try
            {
                while (unicodes.hasNext())
                {
                    int code = TypeHelper.unbox(unicodes.next(), int.class).intValue();
                    // Code 0xffff is skipped so it never widens the range.
                    if (code == 0xffff)
                    {
                        continue;
                    }

                    minCode = MathUtil.min(minCode, code);
                    maxCode = MathUtil.max(maxCode, code);
                }
            }
            finally
            {
                if (TypeHelper.is(unicodes, IDisposable.class))
                {
                    unicodes.dispose();
                }
            }
        }
        
        // The OS/2 version is forced to 4 whatever was read.
        entryTable.getTableValues("OS/2").set_Item("version", 4);
        // achVendID is padded with four spaces and cut to four characters, so "AB" becomes "AB"
        // with two trailing spaces and a longer id keeps its first four.
        entryTable.getTableValues("OS/2").set_Item("achVendID", StringUtil.substring(StringUtil.concatObjects(new Object[] { entryTable.getTableValues("OS/2").get_Item("achVendID"), "    " }), 0, 4));
        // The divisor falls back to 1 when every glyph is blank, so the average becomes 0 instead
        // of dividing by zero.
        entryTable.getTableValues("OS/2").set_Item("xAvgCharWidth", TypeHelper.toFixedPoint(xAvgCharWidth / (glyphCountExceptBlanks != 0 ? glyphCountExceptBlanks : 1), 14));
        // ulUnicodeRange2 is overwritten with a fixed constant regardless of the glyphs' code
        // points.
        entryTable.getTableValues("OS/2").set_Item("ulUnicodeRange2", 0x10000000L);
        // Masking to 16 bits means a font with no usable code points stores 65535 for both, since
        // 1114111 & 0xffff and -1 & 0xffff are each 0xFFFF.
        entryTable.getTableValues("OS/2").set_Item("usFirstCharIndex", minCode & 0xffff);
        entryTable.getTableValues("OS/2").set_Item("usLastCharIndex", maxCode & 0xffff);
        
        // Versions and head lowestRecPPEM are defaulted only when missing, while the computed
        // metrics always overwrite earlier values.
        if (entryTable.getTableValues("hhea").get_Item("version") == null)
        {
            entryTable.getTableValues("hhea").set_Item("version", 1.0);
        }

        entryTable.getTableValues("hhea").set_Item("advanceWidthMax", maxAdvance & 0xffff);
        entryTable.getTableValues("hhea").set_Item("minLeftSideBearing", TypeHelper.toFixedPoint(minLeftSideBearing, 14));
        entryTable.getTableValues("hhea").set_Item("minRightSideBearing", TypeHelper.toFixedPoint(minRightSideBearing, 14));
        entryTable.getTableValues("hhea").set_Item("xMaxExtent", TypeHelper.toFixedPoint(xMaxExtent, 14));
        
        if (entryTable.getTableValues("head").get_Item("version") == null)
        {
            entryTable.getTableValues("head").set_Item("version", 1.0);
        }

        if (entryTable.getTableValues("head").get_Item("lowestRecPPEM") == null)
        {
            entryTable.getTableValues("head").set_Item("lowestRecPPEM", 8);
        }
        
        entryTable.getTableValues("head").set_Item("xMin", TypeHelper.toFixedPoint(xMin, 14));
        entryTable.getTableValues("head").set_Item("yMin", TypeHelper.toFixedPoint(yMin, 14));
        entryTable.getTableValues("head").set_Item("xMax", TypeHelper.toFixedPoint(xMax, 14));
        entryTable.getTableValues("head").set_Item("yMax", TypeHelper.toFixedPoint(yMax, 14));
        
        // maxp is updated through FontTable.setValue; numGlyphs is the glyph count cut to 16 bits,
        // so 70000 glyphs would store 4464.
        FontTable maxP = entryTable.getTables().get_Item("maxp");
        maxP.setValue("version", 1.0);
        maxP.setValue("numGlyphs", entryTable.getGlyphs().length & 0xffff);
        maxP.setValue("maxPoints", maxPoints & 0xffff);
        maxP.setValue("maxContours", maxContours & 0xffff);
        maxP.setValue("maxCompositePoints", maxCompositePoints & 0xffff);
        maxP.setValue("maxCompositeContours", maxCompositeContours & 0xffff);
        
        // These hinting limits keep any value already present and default to 0, while
        // maxSizeOfInstructions below is always reset to 0.
        if (maxP.getValue("maxZones") == null)
            maxP.setValue("maxZones", 0);
        
        if (maxP.getValue("maxTwilightPoints") == null)
            maxP.setValue("maxTwilightPoints", 0);
        
        if (maxP.getValue("maxStorage") == null)
            maxP.setValue("maxStorage", 0);
        
        if (maxP.getValue("maxFunctionDefs") == null)
            maxP.setValue("maxFunctionDefs", 0);
        
        if (maxP.getValue("maxStackElements") == null)
            maxP.setValue("maxStackElements", 0);
        
        maxP.setValue("maxSizeOfInstructions", 0);
        maxP.setValue("maxComponentElements", subGlyphCount & 0xffff);
        
        // Depth is 1 when any composite glyph exists, matching the single level at which
        // components were counted above.
        maxP.setValue("maxComponentDepth", subGlyphCount > 0 ? (short)1 : (short)0);
        
        // Size computation is left to FontTable only after the dependent tables are updated.
        return super.calculateSize(entryTable);
    }
    
    @Override
    public  Dictionary<String, Object> readEntries(FontReader reader, EntryTable entryTable)   
    {
        // Defaults are added only for keys the base read did not produce, so values present in the
        // font are kept; usBreakChar defaults to 32, the space character, and ulCodePageRange1 to
        // 1.
        Dictionary<String, Object> dictionary =super.readEntries(reader, entryTable);
        
        if (!dictionary.containsKey("ulCodePageRange1"))
        {
            dictionary.addItem("ulCodePageRange1", 1);
        }
        
        if (!dictionary.containsKey("ulCodePageRange2"))
        {
            dictionary.addItem("ulCodePageRange2", 0);
        }
        
        if (!dictionary.containsKey("sxHeight"))
        {
            dictionary.addItem("sxHeight", 0);
        }
        
        if (!dictionary.containsKey("sCapHeight"))
        {
            dictionary.addItem("sCapHeight", 0);
        }
        
        if (!dictionary.containsKey("usDefaultChar"))
        {
            dictionary.addItem("usDefaultChar", 0);
        }
        
        if (!dictionary.containsKey("usBreakChar"))
        {
            dictionary.addItem("usBreakChar", (int)' ');
        }
        
        if (!dictionary.containsKey("usMaxContext"))
        {
            dictionary.addItem("usMaxContext", 0);
        }
        
        return dictionary;
    }
    
    protected  void initEntries()
    {
        // Creates fresh maps, so it must run before Os2CodePageTable.initCodePageRanges adds its
        // entries.
        dataTypes = new Dictionary<String, Integer>();
        tableLengths = new Dictionary<String, Long>();
        
        // Codes follow FontReader.readValue: 3 unsigned 16-bit, 2 signed 16-bit, 1 one byte and 5
        // unsigned 32-bit; the version here is 16-bit, unlike the fixed-point version of head.
        dataTypes.addItem("version", 3);
        dataTypes.addItem("xAvgCharWidth", 2);
        dataTypes.addItem("usWeightClass", 3);
        dataTypes.addItem("usWidthClass", 3);
        dataTypes.addItem("fsType", 3);
        dataTypes.addItem("ySubscriptXSize", 3);
        dataTypes.addItem("ySubscriptYSize", 3);
        dataTypes.addItem("ySubscriptXOffset", 3);
        dataTypes.addItem("ySubscriptYOffset", 3);
        dataTypes.addItem("ySuperscriptXSize", 3);
        dataTypes.addItem("ySuperscriptYSize", 3);
        dataTypes.addItem("ySuperscriptXOffset", 3);
        dataTypes.addItem("ySuperscriptYOffset", 3);
        dataTypes.addItem("yStrikeoutSize", 3);
        dataTypes.addItem("yStrikeoutPosition", 3);
        dataTypes.addItem("sFamilyClass", 3);
        dataTypes.addItem("bFamilyType", 1);
        dataTypes.addItem("bSerifStyle", 1);
        dataTypes.addItem("bWeight", 1);
        dataTypes.addItem("bProportion", 1);
        dataTypes.addItem("bContrast", 1);
        dataTypes.addItem("bStrokeVariation", 1);
        dataTypes.addItem("bArmStyle", 1);
        dataTypes.addItem("bLetterform", 1);
        dataTypes.addItem("bMidline", 1);
        dataTypes.addItem("bXHeight", 1);
        dataTypes.addItem("ulUnicodeRange1", 5);
        dataTypes.addItem("ulUnicodeRange2", 5);
        dataTypes.addItem("ulUnicodeRange3", 5);
        dataTypes.addItem("ulUnicodeRange4", 5);
        // Code 11 has no dedicated case in readValue and falls to its raw byte block; tableLengths
        // records the four-byte length of this field.
        dataTypes.addItem("achVendID", 11);
        tableLengths.addItem("achVendID", 4L);
        dataTypes.addItem("fsSelection", 3);
        dataTypes.addItem("usFirstCharIndex", 3);
        dataTypes.addItem("usLastCharIndex", 3);
        dataTypes.addItem("sTypoAscender", 2);
        dataTypes.addItem("sTypoDescender", 2);
        dataTypes.addItem("sTypoLineGap", 2);
        dataTypes.addItem("usWinAscent", 3);
        // The layout stops at usWinDescent; the code-page ranges are registered only by
        // Os2CodePageTable, and readEntries supplies defaults for them and later fields when
        // absent.
        dataTypes.addItem("usWinDescent", 3);
    }
}
