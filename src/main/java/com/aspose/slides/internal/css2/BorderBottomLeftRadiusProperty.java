/*
 * Parses border-bottom-left-radius as a list of dimensions rather than a single value, and reports
 * a fixed name and id. Its default is a fresh one-item list holding zero.
 */
package com.aspose.slides.internal.css2;

/** The border-bottom-left-radius property. */
public class BorderBottomLeftRadiusProperty extends com.aspose.slides.internal.cssproperties.DimensionProperty
{
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue parseValue(com.aspose.slides.internal.cssparser.CssToken value, com.aspose.slides.internal.css.StyleResolver currentStyle)
	{
		// The result is a list even when the chain has one token, which matches the list shape of
		// the default value. If value is null on entry, the loop never runs and the list comes
		// back empty.
		com.aspose.slides.internal.cssvalues.CssValueList result = new com.aspose.slides.internal.cssvalues.CssValueList();

		// Parses each value of the chain
		for (; value != null; value = value.getNext())
		{
			result.add(super.parseValue(value, currentStyle));
		}

		return result;
	}

	@Override
	public String getName()
	{
		return "border-bottom-left-radius";
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public int getPropertyId()
	{
		return 35;
	}

	@Override
	public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
	{
		// A new list is built on each call, so no caller shares the default object.
		return new com.aspose.slides.internal.cssvalues.CssValueList(com.aspose.slides.internal.cssvalues.constants.CssKeywords.ZERO);
	}
}
