/*
 * Holds the address ImageProperty takes out of url(...), without its quotes; toCssString always
 * writes it double-quoted, e.g. img/a.png gives url("img/a.png").
 */
package com.aspose.slides.internal.computed;

import com.aspose.slides.internal.cssvalues.CssValue;
import com.aspose.slides.ms.System.StringUtil;

/** A url(...) value. */
public class UrlValue extends CssValue
{
	private final String url;

	public UrlValue(String url)
	{
		this.url = url;
	}

	public final String getUrl()
	{
		return url;
	}

	@Override
	public String toCssString()
	{
		return StringUtil.concat("url(\"", url, "\")");
	}
}
