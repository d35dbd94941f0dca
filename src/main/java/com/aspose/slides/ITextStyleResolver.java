/*
 * Turns a PortionSelector into an ITextPortionList and gives a resolver for another font through
 * withFont. It also reports base styles, style names, the font name and a dirty flag.
 */
package com.aspose.slides;

public interface ITextStyleResolver
{
	public ITextPortionList resolvePortions(final PortionSelector selector);
	
	public ITextStyleResolver withFont(TextStyle font);
	
	public boolean supports(TextStyle style);
	
	public TextStyle getBaseStyle(TextStyle style);
	
	public boolean isDirty();
	
	public String getStyleName(TextStyle style);
	
	public String getFontName();

	
}
