/*
 * Defines the non-inherited background-image property for the style engine. It reports a fixed
 * name and numeric id and defaults to the none keyword. Its keyword table holds a single entry,
 * which maps none to the same constant as the default.
 */
package com.aspose.slides.internal.css2;

/** The background-image property. */
public class BackgroundImageProperty extends com.aspose.slides.internal.cssproperties.ImageProperty
{
    @Override
    public String getName()
    {
        return "background-image";
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public int getPropertyId()
    {
        return 21;
    }

    @Override
    public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssvalues.constants.CssKeywords.NONE;
    }
    
    /**
     * Static and shared by all instances. The static initializer fills it once when the class
     * loads, so every getKeywords call returns this same map.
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
        
        keywords.add("none", com.aspose.slides.internal.cssvalues.constants.CssKeywords.NONE);
    }
}
