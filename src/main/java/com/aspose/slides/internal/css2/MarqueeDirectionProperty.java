/*
 * Defines marquee-direction as a non-inherited keyword property that accepts forward or reverse,
 * with forward as the default. getKeywords exposes a static table that is built once when the
 * class loads.
 */
package com.aspose.slides.internal.css2;

/** The marquee-direction property. */
public class MarqueeDirectionProperty extends com.aspose.slides.internal.cssproperties.KeywordProperty
{
	@Override
	public String getName()
	{
		return "marquee-direction";
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public int getPropertyId()
	{
		return 168;
	}
	
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.cssvalues.constants.CssKeywords.FORWARD;
	}
	
	/**
	 * Shared by all instances and filled by the static initializer before any getKeywords call.
	 * FORWARD, the default, is also an entry, so an explicit "forward" maps to the same constant
	 * as the default.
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
		
		keywords.add("forward", com.aspose.slides.internal.cssvalues.constants.CssKeywords.FORWARD);
		keywords.add("reverse", com.aspose.slides.internal.cssvalues.constants.CssKeywords.REVERSE);
		
	}
	
}
