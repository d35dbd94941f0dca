package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Extension;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Maps package part paths to a part type code and part number, and reads slide and layout numbers
 * from relationship file names.
 */
public class SlidePartMatcher
{
	// Position in a slide relationship file name where the slide number starts.
	private static final int SLIDE_RELS_PREFIX_LENGTH = "ppt/slides/_rels/slide".length();
	private static final int SLIDE_ID_OFFSET = 34;
	// Position in a layout relationship file name where the layout number starts.
	private static final int LAYOUT_ID_OFFSET = "ppt/slideLayouts/_rels/slideLayout".length();
	private static final int PART_NAME_OFFSET = 32;
	private static int regexFlags;
	/**
	 * The group captures the number with ".xml", for example "12.xml" from
	 * "ppt/charts/chart12.xml". matchPartType drops the last four characters to get 12. The
	 * patterns are not anchored, so a match may sit inside a longer path.
	 */
	private static final Regex chartPattern = new Regex("ppt\\/charts\\/chart(\\d+?\\.xml)", regexFlags);
	private static final Regex diagramDataPattern = new Regex("ppt\\/diagrams\\/data(\\d+?\\.xml)", regexFlags);
	private static final Regex notesMasterPattern = new Regex("ppt\\/notesMasters\\/notesMaster(\\d+?\\.xml)", regexFlags);
	private static final Regex notesSlidePattern = new Regex("ppt\\/notesSlides\\/notesSlide(\\d+?\\.xml)", regexFlags);
	private static final Regex slideLayoutPattern = new Regex("ppt\\/slideLayouts\\/slideLayout(\\d+?\\.xml)", regexFlags);
	private static final Regex slideMasterPattern = new Regex("ppt\\/slideMasters\\/slideMaster(\\d+?\\.xml)", regexFlags);
	private static final Regex slidePattern = new Regex("ppt\\/slides\\/slide(\\d+\\.xml)");

	/**
	 * The first pattern that matches decides the result. The patterns use different folders, so at
	 * most one of them fits an ordinary part path.
	 */
	private static final Dictionary<Regex, Byte> partTypeMap = new Dictionary<Regex, Byte>();
	static 
	{
		partTypeMap.addItem(chartPattern, Byte.valueOf((byte)6));
		partTypeMap.addItem(diagramDataPattern, Byte.valueOf((byte)2));
		partTypeMap.addItem(notesSlidePattern, Byte.valueOf((byte)5));
		partTypeMap.addItem(slideLayoutPattern, Byte.valueOf((byte)4));
		partTypeMap.addItem(slideMasterPattern, Byte.valueOf((byte)3));
		partTypeMap.addItem(slidePattern, Byte.valueOf((byte)1));
	}

	/** 
	 Parses slide part number
	 
	 @param offset Position in the path where the number starts.
	 @param partPath Part path.
	 @return The number between the offset and the next '.'.
	*/
	public static int parseNumberAt(int offset, String partPath)
	{
		// Takes the text from offset up to the first '.' at or after offset. With offset 22,
		// "ppt/slides/_rels/slide7.xml.rels" gives 7.
		String numText = StringExtensions.substring(partPath, offset, StringExtensions.indexOf(partPath, '.', offset) - offset);
		return Int32Extension.parse(numText);
	}

	/** 
	 Checks if fileName is for slide layout relationships file
	 
	 @param fileName File name to check.
	 @return True for a slide layout relationships file.
	*/
	public static boolean isSlideLayoutRels(String fileName)
	{
		// Only the prefix is checked; the ".rels" ending is not.
		if (StringExtensions.startsWith(fileName, "ppt/slideLayouts/_rels/slideLayout"))
		{
			return true;
		}

		return false;
	}

	/** 
	 Parses path and extracts part number
	 
	 @param path Source path.
	 @param partNumber Part number.
	 @param partType Part type.
	 @return True if the path matches a known part.
	*/
	public static boolean matchPartType(String path, int[] partNumber, byte[] partType)
	{
		Dictionary.Enumerator enumerator = partTypeMap.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair de = (KeyValuePair)enumerator.next();
				Match m = ((Regex)de.getKey()).match(path);
				if (!m.isSuccess())
				{
					continue;
				}
				// Removing the last four characters strips ".xml" from the captured group.
				partNumber[0] = Int32Extension.parse(StringExtensions.remove(m.getGroups().get(1).getValue(), m.getGroups().get(1).getValue().length() - 4, 4));
				partType[0] = (Byte)de.getValue();
				return true;
			}
		}
		finally
		{
			if (TypeHelper.is(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		// On no match the part number is -1 and the part type is 0.
		partNumber[0] = -1; partType[0] = 0;
		return false;
	}

	/** 
	 Parses path for slide or layout relationship
	 
	 @param path Source path.
	 @param partNumber Slide or layout number.
	 @param isSlide True for a slide, false for a layout.
	 @return True if the path is a slide or layout relationships file.
	*/
	public static boolean matchSlideRels(String path, int[] partNumber, boolean[] isSlide)
	{
		// The slide prefix cannot match a layout path, because "ppt/slideLayouts" differs from
		// "ppt/slides/", so the order of the two checks does not change the result.
		if (StringExtensions.startsWith(path, "ppt/slides/_rels/slide"))
		{
			partNumber[0] = parseNumberAt(SLIDE_RELS_PREFIX_LENGTH, path);
			isSlide[0] = true;
			return true;
		}
		else if (isSlideLayoutRels(path))
		{
			partNumber[0] = parseLayoutNumber(path);
			isSlide[0] = false;
			return true;
		}

		partNumber[0] = -1; isSlide[0] = false;
		return false;
	}

	public static int parseLayoutNumber(String layout)
	{
		// The offset is 34, the length of the layout rels prefix.
		// "ppt/slideLayouts/_rels/slideLayout11.xml.rels" gives 11.
		int idx = StringExtensions.indexOf(layout, '.', SlidePartMatcher.LAYOUT_ID_OFFSET);
		String layoutNumberStr = StringExtensions.substring(layout, SlidePartMatcher.LAYOUT_ID_OFFSET, idx - SlidePartMatcher.LAYOUT_ID_OFFSET);
		return Int32Extension.parse(layoutNumberStr);
	}
}
