/*
 * Maps every selector of every rule to that rule's declaration array, and a later rule with the
 * same selector replaces the earlier entry. Every rule must have non-null selectors.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

public class RuleIndex
{
	public RuleIndex(CssRule[] rules)
	{
		for (CssRule rule : rules)
		{
			String[] selectors = rule.getSelectors();

			for (int i = 0, len = selectors.length; i < len; i++)
			{
				index.set_Item(selectors[i], rule.getDeclarations());
			}
		}
	}

	private final Dictionary<String, NameValuePair[]> index = new Dictionary<String, NameValuePair[]>();

	public com.aspose.slides.Collections.Generic.Dictionary<String, NameValuePair[]> getIndex()
	{
		return index;
	}
}
