package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;

public final class FontHandlingRuleCollection implements IGenericEnumerable<FontHandlingRule> {
	private final List<FontHandlingRule> rules;

	/**
	 * Constructs empty rule collection.
	 * 
	 */
	FontHandlingRuleCollection() {
		this.rules = new List<FontHandlingRule>();
	}

	/**
	 * Constructs copy of rule collection.
	 * 
	 * @param sourceCollection
	 *            Source collection with rules to copy.
	 */
	FontHandlingRuleCollection(FontHandlingRuleCollection sourceCollection) {
		// The copy gets its own list holding the same rule objects.
		this.rules = new List<FontHandlingRule>(sourceCollection.rules);
	}

	/**
	 * Returns number of rules.
	 * 
	 */
	public final int getCount() {
		return this.rules.size();
	}

	/**
	 * Finds priority of rule that is applied to specified font.
	 * 
	 * @param fontName
	 *            Name of font to find matching rule.
	 * @return Priority of matched rule from this collection that is matching
	 *         font name. If not such rule is found, returns 0.
	 */
	public final int findPriority(String fontName) {
		// Scans from the end, so the most recently added matching rule wins. A result of 0 can
		// mean either no match or a matching rule with priority 0.
		for (int i = this.getCount() - 1; i >= 0; --i) {
			FontHandlingRule rule = this.getRule(i);
			if (rule.matches(fontName)) {
				return rule.getPriority();
			}
		}

		return 0;
	}

	/**
	 * Returns rule by index.
	 * 
	 * @param index
	 *            Rule index.
	 */
	public final FontHandlingRule getRule(int index) {
		return this.rules.get_Item(index);
	}

	/**
	 * Adds rule to collection.
	 * 
	 * @param fontFullName
	 *            Full name of font to match.
	 * @param priority
	 *            See {@link FontHandlingRule#priority}.
	 */
	public final void addRule(String fontFullName, int priority) {
		// Plain rules need the whole font name to compare equal, with no pattern matching.
		this.rules.addItem(new FontHandlingRule(fontFullName, false, priority));
	}

	/**
	 * Clears rules.
	 * 
	 */
	public final void clear() {
		this.rules.clear();
	}

	/**
	 * Adds rule to collection using regular expression.
	 * 
	 * @param fontFullNameRegex
	 *            Full name of font used as Regex pattern to match.
	 * @param priority
	 *            See {@link FontHandlingRule#priority}.
	 */
	public final void addRegexRule(String fontFullNameRegex, int priority) {
		// An invalid pattern throws during construction, so nothing is added. The
		// ArgumentException is wrapped in a PptException.
		try {
			this.rules.addItem(new FontHandlingRule(fontFullNameRegex, true, priority));
		} catch (ArgumentException ex) {
			throw new PptException("Can't create Regex-based FontHandlingRule", ex);
		}
	}

	@Override
	public final IGenericEnumerator<FontHandlingRule> iterator() {
		return this.rules.iterator();
	}

}
