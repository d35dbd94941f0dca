/*
 * Keeps font conformity rules in a dictionary keyed by normalized name, next to a RuleSet that
 * resolves keys. addRule gives each rule to the RuleSet first and then to the dictionary. A later
 * rule whose normalized name is already present is merged into the stored entry instead of
 * replacing it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.StringUtil;

public class FontConformityRuleRegistry
{
	private RuleSet ruleSource = null;
	private Dictionary<String, FontConformityRule> rulesByName = null;

	FontConformityRuleRegistry(RuleSet ruleSource)
	{
		this.ruleSource = ruleSource;
		this.rulesByName = new Dictionary<String, FontConformityRule>();
	}

	final FontConformityRule findRule(FontRuleKey key)
	{
		String name;
		// A null key, or a key whose normalized name has no entry, gives null rather than
		// throwing.
		if (key == null)
		{
			return null;
		}
		name = StringUtil.normalize(key.getName());
		if (rulesByName.containsKey(name))
		{
			 return rulesByName.get_Item(name);
		}
		return null;
	}

	final FontConformityRule findRuleByName(String ruleName)
	{
		return findRule(ruleSource.findKey(ruleName));
	}
	
	final void addRule(FontConformityRule sourceFontConformityRule)
	{
		String name;
		if (sourceFontConformityRule == null)
		{
			throw new ArgumentNullException("sourceFontConformityRule", "The source rule for adding doesn't specified!");
		}

		ruleSource.addRule(sourceFontConformityRule);

		name = StringUtil.normalize(sourceFontConformityRule.getName());
		if (rulesByName.containsKey(name))
		{
			 // The stored rule takes in the new one and remains the object that findRule returns;
			 // the argument itself is not stored.
			 rulesByName.get_Item(name).merge(sourceFontConformityRule, true);
		}
		else
		{
			rulesByName.addItem(name, sourceFontConformityRule);
		}
	}	
}
