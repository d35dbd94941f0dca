/*
 * Translates between byte dash styles and dash-array strings using a fixed table of lengths.
 * FindPatternKey scans the table for an array with equal contents, and formatDashArray scales a
 * style's lengths by a line width and joins them with commas.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import java.util.Arrays;
import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.DoubleExtensions;
import com.aspose.slides.ms.System.IDisposable;

public class DashPatternFormatter
{
	/**
	 * Lengths are multiplied by the line width in formatDashArray; the static block fills the
	 * table once and the methods here only read it.
	 */
	private static Dictionary<Byte, int[]> dashPatterns = new Dictionary<Byte, int[]>();
	
	static
	{
	    dashPatterns.addItem((byte) 1,	new int[] { 0, 2 });
	    dashPatterns.addItem((byte) 2,	new int[] { 2, 2 });
	    dashPatterns.addItem((byte) 3,		new int[] { 4, 3 });
	    dashPatterns.addItem((byte) 4,		new int[] { 4, 3, 1, 3 });
	    dashPatterns.addItem((byte) 5,	new int[] { 8, 3 });
	    dashPatterns.addItem((byte) 6,	new int[] { 8, 3, 1, 3 });
	    dashPatterns.addItem((byte) 7, new int[] { 8, 3, 1, 3, 1, 3 });
	}

	/// <summary>
	/// Searches for dash-style by array of dash-pattern
	/// </summary>
	/// <param name="pattern">The desired pattern</param>
	/// <returns>The dash-style or -1 if no known pattern matches</returns>
	static byte FindPatternKey(final int[] pattern)
	{
		Dictionary.Enumerator enumerator = dashPatterns.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				KeyValuePair kvp = (KeyValuePair) enumerator.next();
				// Compares element by element, so only an exact match of length and order hits; a
				// null pattern never matches.
				if (Arrays.equals((int[]) kvp.getValue(), pattern))
					return (Byte) kvp.getKey();
			}
		}
		finally
		{
			if (Operators.is(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		return -1;
	}

	/// <summary>
	/// Formats specified dash-style to dash-array
	/// </summary>
	/// <param name="key">The dash-style</param>
	/// <param name="width">The line width</param>
	/// <returns>Dash-array</returns>
	static String formatDashArray(byte key, double width)
	{
		TextBuilder value = new TextBuilder();
		int[] pattern = dashPatterns.get_Item(key);

		// Example: key 4 with width 2 appends 8, 6, 2 and 6, each followed by a comma and space.
		for (int i : pattern)
			value.append(DoubleExtensions.toString(i * width, CultureInfo.getInvariantCulture()) + ", ");

		// drop the trailing separator
		if (value.getLength() > 2)
			value.setLength(value.getLength() - 2);

		return value.toString();
	}
}
