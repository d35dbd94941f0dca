/*
 * Defines marquee-speed as a non-inherited keyword property with the values slow, normal and fast,
 * defaulting to normal. getKeywords returns a static table that is built once when the class
 * loads.
 */
package com.aspose.slides.internal.css2;

/** The marquee-speed property. */
public class MarqueeSpeedProperty extends com.aspose.slides.internal.cssproperties.KeywordProperty
{
	@Override
	public String getName()
	{
		return "marquee-speed";
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public int getPropertyId()
	{
		return 171;
	}
	
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.cssvalues.constants.CssKeywords.NORMAL;
	}
	
	/**
	 * Shared by all instances. normal, which getDefaultValue also returns, is an entry here, so an
	 * explicit "normal" maps to the same constant as the default. The three entries are filled by
	 * the static initializer.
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
		
		keywords.add("slow", com.aspose.slides.internal.cssvalues.constants.CssKeywords.SLOW);
		keywords.add("normal", com.aspose.slides.internal.cssvalues.constants.CssKeywords.NORMAL);
		keywords.add("fast", com.aspose.slides.internal.cssvalues.constants.CssKeywords.FAST);
		
	}
	
}
