/*
 * Keeps font substitution rules in insertion order in one list and exposes them through the
 * collection interface, passing each call straight to that list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

public class FontSubstRuleCollection implements IFontSubstRuleCollection
{
	private final List<IFontSubstRule> rules = new List<IFontSubstRule>();

	@Override
	public final void add(IFontSubstRule rule)
	{
		// Appends without checking for null or an existing entry, so one rule may be stored more
		// than once.
		rules.addItem(rule);
	}

	@Override
	public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index)
	{
		rules.copyTo(array, index);
	}

	@Override
	public final Object getSyncRoot()
	{
		return this;
	}

	@Override
	public final IFontSubstRule get_Item(int ruleIndex)
	{
		return rules.get_Item(ruleIndex);
	}

	@Override
	public final boolean isSynchronized()
	{
		return false;
	}

	@Override
	public final IGenericEnumerator<IFontSubstRule> iterator()
	{
		return rules.iterator();
	}
	@Override
	public final IGenericEnumerator<IFontSubstRule> iteratorJava()
	{
		return rules.iteratorJava();
	}

	@Override
	public final void remove(IFontSubstRule rule)
	{
		// A rule that is not in the list is ignored rather than reported.
		if (rules.containsItem(rule))
		{
			rules.removeItem(rule);
		}
	}

	@Override
	public final int size()
	{
		return rules.size();
	}
}
