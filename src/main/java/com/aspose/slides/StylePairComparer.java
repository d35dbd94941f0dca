/*
 * Compares pairs of a FontStyleRecord and a string by value. The typed methods compare and hash
 * cap type, spacing, scaled font size, font name, rounded font size, font type and style flags.
 * Fill, line, escapement and effects are ignored, so records that differ only in those count as
 * equal. The untyped methods fall back to reference equality and the object's own hashCode.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;

public class StylePairComparer implements IGenericEqualityComparer {
    StylePairComparer()
    {
    }

    @Override
    public boolean equals(Object a, Object b)
    {
        return com.aspose.slides.ms.System.ObjectExtensions.referenceEquals(a, b);
    }

    @Override
    public boolean equalsT(Object a, Object b)
    {
        return equalPairs((KeyValuePair) a, (KeyValuePair) b);
    }

    @Override
    public int hashCode(Object value)
    {
        return value.hashCode();
    }

    @Override
    public int hashCodeT(Object value)
    {
        return hashPair((KeyValuePair) value);
    }

	public final int hashPair(KeyValuePair<FontStyleRecord, String> pair)
	{
		// Folds the record hash and the string hash with the same subtract-and-multiply step as
		// computeHash; int overflow simply wraps, as Java defines.
		return (computeHash(pair.getKey()) - 324743029) * 486187739 + pair.getValue().hashCode();
	}

	public final boolean equalPairs(KeyValuePair<FontStyleRecord, String> pair, KeyValuePair<FontStyleRecord, String> other)
	{
		// A null key or value on either side is rejected with InvalidOperationException instead of
		// being compared.
		if (pair.getKey() == null || other.getKey() == null || pair.getValue() == null || other.getValue() == null)
		{
			throw new InvalidOperationException();
		}

		return
			areEqual(pair.getKey(), other.getKey()) &&
			com.aspose.slides.ms.System.StringExtensions.equals(pair.getValue(), other.getValue());
	}

	private int computeHash(FontStyleRecord style)
	{
		// Each step multiplies by 486187739 and adds the next field's hash, reading the same seven
		// fields that areEqual compares.
		int hash = com.aspose.slides.ms.System.HashUtil.hashByte(style.getCapType()) - 324743029;

		hash = (hash * 486187739) + com.aspose.slides.ms.System.SingleUtil.getHashCode(style.getSpacing());
		hash = (hash * 486187739) + com.aspose.slides.ms.System.SingleUtil.getHashCode(style.getScaledFontSize());
		hash = (hash * 486187739) + style.getFontName().hashCode();
		hash = (hash * 486187739) + com.aspose.slides.ms.System.Int16.getHashCode(style.getFontSizeRounded());
		hash = (hash * 486187739) + com.aspose.slides.ms.System.HashUtil.hashShort(style.getFontType());
		hash = (hash * 486187739) + com.aspose.slides.ms.System.HashUtil.hashInt(style.getStyleFlags());

		return hash;
	}

	private boolean areEqual(FontStyleRecord first, FontStyleRecord second)
	{
		// Floats are compared through floatsEqual rather than with ==.
		return first.getCapType() == second.getCapType() &&
			com.aspose.slides.internal.markup.ExceptionHandler.floatsEqual(first.getSpacing(), second.getSpacing()) && com.aspose.slides.internal.markup.ExceptionHandler.floatsEqual(first.getScaledFontSize(), second.getScaledFontSize()) &&
			com.aspose.slides.ms.System.StringExtensions.equals(first.getFontName(), second.getFontName()) &&
			first.getFontSizeRounded() == second.getFontSizeRounded() &&
			first.getFontType() == second.getFontType() &&
			first.getStyleFlags() == second.getStyleFlags();
	}
}
