/*
 * Defines object-fit as a non-inherited keyword property. It accepts fill, contain, cover, none
 * and scale-down, with fill as the default value. A fixed name and numeric id identify it.
 */
package com.aspose.slides.internal.css2;

/** The object-fit property. */
public class ObjectFitProperty extends com.aspose.slides.internal.cssproperties.KeywordProperty
{
	@Override
	public String getName()
	{
		return "object-fit";
	}
	
	@Override
	public boolean isInherited()
	{
		return false;
	}
	
	@Override
	public int getPropertyId()
	{
		return 183;
	}
	
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
	{
		return com.aspose.slides.internal.cssvalues.constants.CssKeywords.FILL;
	}
	
	/**
	 * Static map shared by all instances and built once by the static initializer. Each
	 * getKeywords call returns this same five-entry table, and fill, the default, is one of its
	 * entries.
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
		
		keywords.add("fill", com.aspose.slides.internal.cssvalues.constants.CssKeywords.FILL);
		keywords.add("contain", com.aspose.slides.internal.cssvalues.constants.CssKeywords.CONTAIN);
		keywords.add("cover", com.aspose.slides.internal.cssvalues.constants.CssKeywords.COVER);
		keywords.add("none", com.aspose.slides.internal.cssvalues.constants.CssKeywords.NONE);
		keywords.add("scale-down", com.aspose.slides.internal.cssvalues.constants.CssKeywords.SCALE_DOWN);
		
	}
	
}
