/*
 * Holds one parsed rule, its selectors and its declarations, returning the same array references
 * it was given; selectors are null for inline rules.
 */
package com.aspose.slides;

public class CssRule
{
	public CssRule(String[] selectors, NameValuePair[] declarations)
	{
		this.selectors = selectors;
		this.declarations = declarations;
	}

	private final String[] selectors;

	public final String[] getSelectors()
	{
		return selectors;
	}

	private final NameValuePair[] declarations;

	public final NameValuePair[] getDeclarations()
	{
		return declarations;
	}
}
