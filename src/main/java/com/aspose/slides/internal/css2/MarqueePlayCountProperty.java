/*
 * Defines marquee-play-count as a non-inherited property. Its value is either one parsed by
 * ValueOrKeywordProperty or the keyword infinite. The default is the ONE constant.
 */
package com.aspose.slides.internal.css2;

/** The marquee-play-count property. */
public class MarqueePlayCountProperty extends com.aspose.slides.internal.cssproperties.ValueOrKeywordProperty
{
	@Override
	public String getName()
	{
		return "marquee-play-count";
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public int getPropertyId()
	{
		return 170;
	}
	
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.cssvalues.constants.CssKeywords.ONE;
	}
	
	/**
	 * Only infinite is listed. The default ONE is not an entry in this table. The map is static
	 * and built once when the class loads.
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
		
		keywords.add("infinite", com.aspose.slides.internal.cssvalues.constants.CssKeywords.INFINITE);
		
	}
	
}
