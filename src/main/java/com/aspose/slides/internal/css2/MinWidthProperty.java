/*
 * Parses min-width with NumericProperty, then throws an invalid-value parse error when a length or
 * percentage is below zero. Zero is the default, and zero itself passes the check. No keyword
 * table is declared.
 */
package com.aspose.slides.internal.css2;

/** The min-width property. */
public class MinWidthProperty extends com.aspose.slides.internal.cssproperties.NumericProperty
{
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue parseValue(com.aspose.slides.internal.cssparser.CssToken current, com.aspose.slides.internal.css.StyleResolver currentStyle)
	{
		com.aspose.slides.internal.cssvalues.CssValue result = super.parseValue(current, currentStyle);
		// castOrNull gives null for results that are not NumericValue, and those results are
		// returned untouched.
		com.aspose.slides.internal.cssprimitives.NumericValue value = com.aspose.slides.internal.runtime.TypeHelper.castOrNull(result, com.aspose.slides.internal.cssprimitives.NumericValue.class);

		if (value != null)
		{
			if ((com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(value, com.aspose.slides.internal.cssprimitives.LengthValue.class) || com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(value, com.aspose.slides.internal.cssprimitives.PercentageValue.class)))
			{
				// The comparison uses the value's own unit. For example, -3px throws with its CSS
				// text in the error, while 0px is returned.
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
		return "min-width";
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public int getPropertyId()
	{
		return 176;
	}

	@Override
	public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.cssvalues.constants.CssKeywords.ZERO;
	}
}
