package com.aspose.slides.internal.cssproperties;

import com.aspose.slides.internal.cssparser.CssToken;
import com.aspose.slides.internal.cssparser.ParseErrors;
import com.aspose.slides.internal.cssutil.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssValue;
import java.util.Locale;

/**
 * A CSS property whose values are keywords: the subclass gives its name, id, initial value and
 * keyword table.
 */
public abstract class KeywordProperty
{
	public abstract String getName();

	public abstract boolean isInherited();

	public abstract int getPropertyId();

	public abstract CssValue getDefaultValue();

	public abstract KeywordMap<CssValue> getKeywords();

	/** The keyword an identifier names, in any case (CSS keywords are case-insensitive); other tokens go to parseOther. */
	public CssValue parseValue(CssToken current)
	{
		CssValue keyword = current.getType() == CssToken.IDENTIFIER
			? getKeywords().get(current.getText().toLowerCase(Locale.ROOT)) : null;
		return keyword != null ? keyword : parseOther(current);
	}

	/** A value that is no keyword of the property: invalid here. */
	protected CssValue parseOther(CssToken current)
	{
		throw ParseErrors.invalidValue(current.getText());
	}
}
