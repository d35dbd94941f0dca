/*
 * Parses max-height through ValueOrKeywordProperty and then rejects negative lengths and
 * percentages. A value such as -5px raises an invalid-value parse error, while none and other
 * numeric kinds pass through unchanged. The property defaults to none and has a one-entry keyword
 * table.
 */
package com.aspose.slides.internal.css2;

/** The max-height property. */
public class MaxHeightProperty extends com.aspose.slides.internal.cssproperties.ValueOrKeywordProperty
{
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue parseValue(com.aspose.slides.internal.cssparser.CssToken current, com.aspose.slides.internal.css.StyleResolver currentStyle)
	{
		com.aspose.slides.internal.cssvalues.CssValue result = super.parseValue(current, currentStyle);
		// castOrNull yields null for a result that is not numeric, such as the none keyword, and
		// that null skips the range check.
		com.aspose.slides.internal.cssprimitives.NumericValue value = com.aspose.slides.internal.runtime.TypeHelper.castOrNull(result, com.aspose.slides.internal.cssprimitives.NumericValue.class);

		if (value != null)
		{
			// Only lengths and percentages are range-checked. Any other NumericValue kind is
			// returned exactly as parsed.
			if ((com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(value, com.aspose.slides.internal.cssprimitives.LengthValue.class) || com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(value, com.aspose.slides.internal.cssprimitives.PercentageValue.class)))
			{
				// The value is read in its own unit, so the sign test needs no conversion: 0px and
				// 0% pass, while -1% fails.
				if (value.getValue(value.getUnit()) < 0)
				{
					throw com.aspose.slides.internal.cssparser.ParseErrors.invalidValue(value.toCssString());
				}
			}
		}

		return result;
	}

	@Override
	public String getName()
	{
		return "max-height";
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public int getPropertyId()
	{
		return 173;
	}

	@Override
	public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.cssvalues.constants.CssKeywords.NONE;
	}

	/**
	 * Static table shared by all instances. Its only entry, none, is also the default value.
	 */
	private static com.aspose.slides.internal.cssutil.KeywordMap<com.aspose.slides.internal.cssvalues.CssValue> keywords;

	@Override
	public com.aspose.slides.internal.cssutil.KeywordMap<com.aspose.slides.internal.cssvalues.CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		keywords = new com.aspose.slides.internal.cssutil.KeywordMap<com.aspose.slides.internal.cssvalues.CssValue>();

		keywords.add("none", com.aspose.slides.internal.cssvalues.constants.CssKeywords.NONE);

	}

}
