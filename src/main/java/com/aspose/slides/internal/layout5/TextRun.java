/*
 * TextRun holds a run of text together with per-character offsets, widths and rows. The
 * constructor trims or pads each of these arrays to the text length. toggleDirection reverses the
 * text, widths and rows together, leaves offsets in their original order, and flips the reversed
 * flag. collectEntries emits exactly one entry for the run. It uses the widths when there are any,
 * otherwise an entry built from -1 and the text length.
 */
package com.aspose.slides.internal.layout5;

import com.aspose.slides.Collections.Generic.List;

public class TextRun extends LayoutNode
{

    public static class StringReverser
	{
		public static String reverse(String text)
		{
			char[] chars = com.aspose.slides.ms.System.StringUtil.toCharArray(text);
			com.aspose.slides.ms.System.ArrayBase.reverse(com.aspose.slides.ms.System.ArrayBase.wrapArray(chars));
			return com.aspose.slides.ms.System.StringUtil.newString(chars);
		}
	}


	protected String text;    
    protected int[] offsets;
    protected int[] widths;
    protected int[][] pairs;
    protected boolean reversed;

    public TextRun(int index, int z, String text, int[] offsets, int[] widths, int[][] pairs)
    {
        this(index, z, text, offsets, widths, pairs, false);
	}    
	public TextRun(int index, int z, String text, int[] offsets, int[] widths, int[][] pairs, boolean reversed)
	{
		super(index, z);
		// Null text counts as length 0, so any arrays that were supplied become empty.
		int length = (text != null) ? text.length() : 0;

		this.text = text;
		// When the array length already matches, the caller's array is kept as is, so the in-place
		// reversal in toggleDirection also changes the caller's array.
		this.offsets = copyInts(offsets, length);
		// For text "abc" with null widths and z 7, widths becomes {7,7,7}. With z -1, widths stays
		// null.
		this.widths = fillInts(widths, z, length);
		this.pairs = copyRows(pairs, length);
		this.reversed = reversed;
	}


    private static void reverseInts(int[] source)
    {
		// For an odd size the middle element is not touched; {1,2,3} becomes {3,2,1}.
		int size = source.length, half = size / 2;
		for (int i = 0; i < half; i++)
		{
			int j = size - i - 1;
			int t = source[j];
			source[j] = source[i];
			source[i] = t;
		}
	}

    private static void reverseRows(int[][] source)
    {
		int size = source.length, half = size / 2;
		for (int i = 0; i < half; i++)
		{
			int j = size - i - 1;
			int[] t = source[j];
			source[j] = source[i];
			source[i] = t;
		}
	}

	// Returns the array resized to the given size, or the array itself if it already fits.
	private static int[] copyInts(int[] source, int size)
	{
		if (source != null)
		{
			if (source.length == size)
				return source;

			int[] target = new int[size];

			// Extra elements are cut off and missing ones stay 0. For example, {1,2,3} resized to
			// 5 gives {1,2,3,0,0}, and resized to 2 gives {1,2}.
			for (int i = 0, s = source.length; (i < s) && (i < size); i++)
				target[i] = source[i];

			source = target;
		}

		return source;
	}

	// A missing array is filled with the given value when that value is non-negative.
	private static int[] fillInts(int[] target, int value, int size)
	{
		if ((target == null) && (value >= 0))
		{
			target = new int[size];

			for (int i = 0; i < size; i++)
				target[i] = value;
		}

		// A freshly filled array already has the right size and is returned unchanged, while a
		// supplied array is resized.
		return copyInts(target, size);
	}

	private static int[][] copyRows(int[][] source, int size)
	{
		if (source != null)
		{
			if (source.length == size)
				return source;

			// Rows past the end of the source are left null, not empty.
			int[][] target = new int[size][];

			for (int i = 0, s = source.length; (i < s) && (i < size); i++)
				target[i] = source[i];

			source = target;
		}

		return source;
	}


    public final String getText()
    {
        return text;
    }

	
    @Override
    public List<com.aspose.slides.internal.entries.Entry> collectEntries(List<com.aspose.slides.internal.entries.Entry> entries)
    {
        // When widths is null, text must not be null, because its length is read here.
        entries.addItem((getWidths() != null) ? new com.aspose.slides.internal.entries.Entry(this, getWidths()) : new com.aspose.slides.internal.entries.Entry(this, -1, text.length()));
		return entries;
	}

    public final void toggleDirection(boolean swap)
    {
        // Empty text leaves everything unchanged, including the reversed flag.
        if (text.length() > 0)
        {
			text = StringReverser.reverse(text);         

            if (widths != null)
                reverseInts(widths);

            if (pairs != null)
                reverseRows(pairs);

            reversed = !reversed;

			// The conversion is applied to text that has already been reversed.
			if (swap)
				text = com.aspose.slides.internal.text.TextConverter.convert(text);
		}
	}

    public final void restoreText()
    {
        // This applies the same conversion as toggleDirection but does not reverse anything or
        // change the reversed flag.
        if (text.length() > 0)
			text = com.aspose.slides.internal.text.TextConverter.convert(text);
	}

    public final int[] getOffsets()
    {
        return offsets;
    }

    public final boolean isReversed()
    {
        return reversed;
    }
    
    public final int[] getWidths()
    {
        return widths;
	}


}
