/*
 * Parses move-to from a single token. Only one token type is allowed, and its text is lowercased
 * and looked up among normal and here. Any other word becomes an identifier value that keeps the
 * original text. The default is normal, and the keyword table is static.
 */
package com.aspose.slides.internal.css2;

/** The move-to property. */
public class MoveToProperty extends com.aspose.slides.internal.cssproperties.KeywordProperty
{
	@Override
	public com.aspose.slides.internal.cssvalues.CssValue parseValue(com.aspose.slides.internal.cssparser.CssToken current, com.aspose.slides.internal.css.StyleResolver currentStyle)
	{
		// Only one token type is accepted
		if (current.getType() != 35)
		{
			throw unexpectedToken(current.getType());
		}
		
		// Only the lookup key is lowercased, which makes keyword matching case-insensitive: "HERE"
		// maps to the HERE constant.
		com.aspose.slides.internal.cssvalues.CssValue keyword = getKeywords().get(com.aspose.slides.ms.System.StringUtil.toLower(current.getText()));
		
		if (keyword != null)
		{
			return keyword;
		}
		
		// An unknown word keeps its original case. For example, "MyFlow" becomes an identifier
		// with the text MyFlow, not myflow.
		return com.aspose.slides.internal.cssprimitives.IdentifierValue.create(current.getText());
	}

    @Override
    public String getName()
    {
        return "move-to";
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public int getPropertyId()
    {
        return 177;
    }

    @Override
    public com.aspose.slides.internal.cssvalues.CssValue getDefaultValue()
    {
        return com.aspose.slides.internal.cssvalues.constants.CssKeywords.NORMAL;
    }
    
    /**
     * Static table shared by all instances and built once when the class loads. Its two entries
     * decide which words become keyword constants instead of identifiers.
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
        
        keywords.add("normal", com.aspose.slides.internal.cssvalues.constants.CssKeywords.NORMAL);
        keywords.add("here", com.aspose.slides.internal.cssvalues.constants.CssKeywords.HERE);
    }
}
