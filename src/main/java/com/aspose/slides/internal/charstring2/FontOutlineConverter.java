package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

/**
 * Provides font outline conversion
 * 
 * 
 */
public class FontOutlineConverter {
	
	/**
	 * Filters out all empty contours and expands the remaining ones.
	 * 
	 * 
	 * @param contours The contours.
	 * 
	* @return The new contour list, without empty contours.
	*/
	private static List<Contour> filterNonEmptyGlyphs(List<Contour> contours) {
		// Keeps only contours with at least one point, in their original order, so expandGlyph is
		// never handed an empty contour; it reads point 0 without checking.
		List<Contour> result = new List<Contour>();
		
		for (int i = 0; i < contours.size(); i++)
		{						
			if (contours.get_Item(i).getPointCount() > 0)
			{
				result.addItem(expandGlyph(contours.get_Item(i)));
			}
		}
		
		return result;		
	}	
	
	/**
	 * Process glyph table.
	 * 
	 * 
	 * @param fontTable Font table.
	 * 
	* @return Processed table.
	*/
	private static EntryTable processGlyphTable(EntryTable fontTable) {
		for (Glyph glyph : fontTable.getGlyphs())
		{
			glyph.setContours(filterNonEmptyGlyphs(glyph.getContours()));
			
			// Bounds are taken after the empty contours are dropped. No value comes back when
			// nothing is left to measure.
			Nullable<GlyphBox> bounds = BoundsCalculator.calculate(glyph.getContours()).duplicate();

			if (Nullable.isNotEqual(bounds, null))
			{
				// Each maximum is the minimum plus the size, rounded to 5 decimals. For example,
				// xMin 10.123456 with width 20 gives xMin 10.12346 and xMax 30.12346.
				glyph.setXMin(MathUtil.round(bounds.getValue().getXMin(), 5));
				glyph.setXMax(MathUtil.round(bounds.getValue().getXMin() + bounds.getValue().getWidth(), 5));
				glyph.setYMin(MathUtil.round(bounds.getValue().getYMin(), 5));
				glyph.setYMax(MathUtil.round(bounds.getValue().getYMin() + bounds.getValue().getHeight(), 5));
				glyph.setAdvanceWidth(glyph.getAdvanceWidth());
			}
			else
			{
				// A glyph with no bounds keeps its advance width and gets a zero box.
				glyph.setAdvanceWidth(glyph.getAdvanceWidth());
				glyph.setXMin(0);
				glyph.setXMax(0);
				glyph.setYMin(0);
				glyph.setYMax(0);
			}
		}
		
		fontTable.setVersion(1.0);
		fontTable.getTableValues("maxp").set_Item("version", 1.0);	
		// maxTwilightPoints is read as unsigned 16-bit. A value of 0 or 1 gives one zone, and
		// anything above gives two; a stored -1 becomes 65535 and so gives two.
		fontTable.getTableValues("maxp").set_Item("maxZones", (TypeHelper.<Integer>convert(fontTable.getTableValues("maxp").get_Item("maxTwilightPoints"), int.class) & 0xFFFF) > 1 ? 2 : 1);
								
		return fontTable;
	}
	
	/**
	 * Expand the glyph.
	 * 
	 * 
	 * @param contour Glyph contour.
	 * 
	* @return Expanded contour.
	*/
	private static Contour expandGlyph(Contour contour) {
		Contour newContour = new Contour();
		
		// The first point starts the new contour and is the start point of the first curve
		// segment.
		GlyphPoint p1 = contour.getPoints().get_Item(0);
		newContour.addPoint(p1);
		
		int contoursCount = contour.getPointCount();
		
		for (int i = 1; i < contoursCount; i++)
		{
			GlyphPoint p2 = contour.getPoints().get_Item(i);
			
			// An on-curve point is copied as is and becomes the start of the next segment.
			if (p2.isOnCurve())
			{
				newContour.addPoint(p2);
				p1 = p2;
			}
			else
			{
				GlyphPoint p3 = contour.getPoints().get_Item(i + 1);
				// A curve uses the off-curve point and the two after it. When the off-curve point
				// is second to last, the fourth point wraps to point 0 and closes the contour.
				GlyphPoint p4 = (i == contoursCount - 2) ? contour.getPoints().get_Item(0) : contour.getPoints().get_Item(i + 2);
				// The split gives one or two segments. Points 1 and 2 of each are appended, and
				// point 2 is marked on-curve.
				GlyphPoint[][] contours = ContourSplitter.split(p1, p2, p3, p4);
				GlyphPoint bestP2 = contours[0][1];
				GlyphPoint bestP3 = contours[0][2];
				bestP3.setOnCurve(true);
				
				newContour.addPoint(bestP2);
				newContour.addPoint(bestP3);
				
				if (contours.length > 1)
				{
					bestP2 = contours[1][1];
					bestP3 = contours[1][2];
					bestP3.setOnCurve(true);
					
					newContour.addPoint(bestP2);
					newContour.addPoint(bestP3);
				}
				
				// The two increments plus the loop step move past p2, p3 and p4, and p4 becomes
				// the next start point.
				i++;
				p1 = p4;
				i++;			
			}
		}
		
		// Every appended point is normalized only after the whole contour is built.
		List.Enumerator<GlyphPoint> enumerator = newContour.getPoints().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().normalize();
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}
		
		return newContour;
	}

	/**
	 * Parses the font bytes, processes the glyph outlines and serializes the result.
	 * 
	 * 
	 * @param original Original font bytes.
	 * 
	* @return Converted font bytes.
	*/
	public static byte[] convertTrueTypeBytes(byte[] original) {
		// Parse, rework the glyph outlines, then serialize the same table; any parse failure
		// propagates to the caller.
		FontParser parser = new FontParser();
		EntryTable entries = parser.parse(original);
		
		entries = processGlyphTable(entries);
		
		FontSerializer serializer = new FontSerializer();
		
		return serializer.serialize(entries);		
	}	
}
