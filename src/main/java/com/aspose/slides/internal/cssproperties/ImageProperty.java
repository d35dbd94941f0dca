package com.aspose.slides.internal.cssproperties;

import com.aspose.slides.internal.computed.UrlValue;
import com.aspose.slides.internal.cssparser.CssToken;
import com.aspose.slides.internal.cssparser.ParseErrors;
import com.aspose.slides.internal.cssvalues.CssValue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A property that takes a keyword or an image given by url(...). */
public abstract class ImageProperty extends KeywordProperty
{
	/** CSS 2.1 uri: url( [space] address, bare or quoted [space] ). */
	private static final Pattern URL = Pattern.compile("(?i)url\\(\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s\"')]*))\\s*\\)");

	@Override
	protected CssValue parseOther(CssToken current)
	{
		Matcher match = URL.matcher(current.getText());
		if (!match.matches())
		{
			throw ParseErrors.invalidValue(current.getText());
		}
		String url = match.group(1) != null ? match.group(1) : match.group(2) != null ? match.group(2) : match.group(3);
		return new UrlValue(url);
	}
}
