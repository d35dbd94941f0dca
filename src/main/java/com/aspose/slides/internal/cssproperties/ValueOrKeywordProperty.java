/*
 * Turns the token parseOther receives into a unitless NumericValue, so the property takes a plain
 * number besides what KeywordProperty itself parses.
 */
package com.aspose.slides.internal.cssproperties;

import com.aspose.slides.internal.cssparser.CssToken;
import com.aspose.slides.internal.cssparser.ParseErrors;
import com.aspose.slides.internal.cssprimitives.NumericValue;
import com.aspose.slides.internal.cssvalues.CssValue;

/** A property that takes a keyword or a number. */
public abstract class ValueOrKeywordProperty extends KeywordProperty
{
	@Override
	protected CssValue parseOther(CssToken current)
	{
		try
		{
			return new NumericValue(Float.parseFloat(current.getText()), NumericValue.NUMBER);
		}
		catch (NumberFormatException e)
		{
			// Float.parseFloat takes no unit, so a token such as "12px" ends here as an
			// invalid-value parse error carrying its text.
			throw ParseErrors.invalidValue(current.getText());
		}
	}
}
