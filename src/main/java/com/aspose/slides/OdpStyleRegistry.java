/*
 * Holds three name-keyed style maps, for general styles, page layout styles and list styles, each
 * a StyleMap over a new empty dictionary. Subclasses fill them, and readers look styles up by
 * name.
 */
package com.aspose.slides;

public class OdpStyleRegistry {
	private final StyleMap<String, com.aspose.slides.internal.odf.StyleElement> styles;
	private final StyleMap<String, com.aspose.slides.internal.odf.PageLayoutStyle> otherStyles;
	private final StyleMap<String, com.aspose.slides.internal.odf.ListStyle> listStyles;
	
	/**
	 * Package-private, so only code and subclasses in the same package can construct it; all maps
	 * start empty.
	 */
	OdpStyleRegistry()
	{
		styles = new StyleMap<String, com.aspose.slides.internal.odf.StyleElement>(new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.odf.StyleElement>());
		otherStyles = new StyleMap<String, com.aspose.slides.internal.odf.PageLayoutStyle>(new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.odf.PageLayoutStyle>());
		listStyles = new StyleMap<String, com.aspose.slides.internal.odf.ListStyle>(new com.aspose.slides.Collections.Generic.Dictionary<String, com.aspose.slides.internal.odf.ListStyle>());
	}

	public com.aspose.slides.Collections.Generic.IGenericDictionary<String, com.aspose.slides.internal.odf.StyleElement> getStyles()
	{
		return styles;
	}

	public com.aspose.slides.Collections.Generic.IGenericDictionary<String, com.aspose.slides.internal.odf.ListStyle> getListStyles()
	{
		return listStyles;
	}

	/**
	 * Unlike the other getters, this returns the StyleMap type itself rather than the dictionary
	 * interface.
	 */
	public com.aspose.slides.StyleMap<String, com.aspose.slides.internal.odf.PageLayoutStyle> getOtherStyles()
	{
		return otherStyles;
	}

}
