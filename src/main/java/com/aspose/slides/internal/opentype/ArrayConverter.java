package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;

/**
 * Copies the boxed values of a list into a primitive array.
 */
public final class ArrayConverter
{
	private ArrayConverter()
	{
	}

	public static int[] toIntArray(List<Integer> values)
	{
		int[] result = new int[values == null ? 0 : values.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = values.get_Item(i);
		}
		return result;
	}
}
