/*
 * Builds the exception instead of throwing it, so parsers write throw
 * ParseErrors.invalidValue(text), e.g. giving "Invalid value: foo".
 */
package com.aspose.slides.internal.cssparser;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.System.StringUtil;

/** Errors a property's parser throws. */
public final class ParseErrors
{
	private ParseErrors()
	{
	}

	public static RuntimeException invalidValue(String value)
	{
		return new FormatException(StringUtil.concat("Invalid value: ", value));
	}
}
