/*
 * Defines marquee-style as a non-inherited keyword property that accepts scroll, slide or
 * alternate, with scroll as the default. The keyword table is static and built once when the class
 * loads.
 */
package com.aspose.slides.internal.css2;

/** The marquee-style property. */
public class MarqueeStyleProperty extends com.aspose.slides.internal.cssproperties.KeywordProperty
{
	@Override
	public String getName()
	{
		return "marquee-style";
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public int getPropertyId()
	{
		return 172;
	}
	
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.cssvalues.constants.CssKeywords.SCROLL;
	}
	
	/**
	 * Shared by all instances and returned unchanged by each getKeywords call. scroll, the
	 * default, is also an entry, so an explicit "scroll" resolves to the same SCROLL constant as
	 * an unset value.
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
		
		keywords.add("scroll", com.aspose.slides.internal.cssvalues.constants.CssKeywords.SCROLL);
		keywords.add("slide", com.aspose.slides.internal.cssvalues.constants.CssKeywords.SLIDE);
		keywords.add("alternate", com.aspose.slides.internal.cssvalues.constants.CssKeywords.ALTERNATE);
		
	}
	
}
