/*
 * Resolves CSS for a DOM tree and for the document itself. The constructor builds lookup tables
 * over the property definitions, keyed by list position, id and name. Per element,
 * collectDeclarations gathers matching style rules from the user-agent sheet, the user sheet and
 * the document's sheets. It follows imports and media rules that match the environment's medium,
 * and writes them in cascade order into a ComputedStyleMap cached on the node per pseudo-element.
 * computeStyleValue then resolves single properties lazily, walking up to the nearest styled
 * ancestor for inherited or 'inherit' values and caching each result as computed. processNode
 * first registers counter-style rules and then walks the tree depth-first, applying counter
 * operations for each element and its before/after pseudo-elements, while document-level styles
 * come only from page rules via computeStyles.
 */
package com.aspose.slides.internal.css;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.cssom.AnimationElementBase;
import com.aspose.slides.internal.cssom.IStyleSheetList;
import com.aspose.slides.internal.cssom.ReadData;
import com.aspose.slides.internal.cssom.ResourceUrl;
import com.aspose.slides.internal.dom.Element;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.selectors.ISelector;
import com.aspose.slides.internal.selectors.Selector;
import com.aspose.slides.ms.System.EnumExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class StyleResolver implements IStyleResolver
{
	public static final CultureHelper enUsCulture = new CultureHelper("en-US");
	/**
	 * Set by setUaStyleSheet from parsed text; collectDeclarations skips it while it is null or
	 * has no rules, and otherwise merges its normal declarations first and its important ones
	 * last.
	 */
	private com.aspose.slides.internal.cssom.ICssStyleSheet uaStyleSheet;

    /**
     * Set by setUserStyleSheet; in collectDeclarations its normal declarations follow the
     * user-agent ones, and its important ones come just before the user-agent important ones.
     */
    private com.aspose.slides.internal.cssom.ICssStyleSheet userStyleSheet;

    /**
     * Receives the formatted exception whenever a property's computeValue throws inside
     * computeStyleValue or computeValue, before the retry with the initial value.
     */
    private com.aspose.slides.internal.cssparser.IErrorHandler errorLog = com.aspose.slides.internal.cssparser.ErrorHandlers.createDefault();

    private List<Object> pendingObjects = new List<Object>();

	/**
	 * Passed into the counter-style collection created in the constructor.
	 */
	private com.aspose.slides.internal.layout.CounterStyleStore ruleBuffer = new com.aspose.slides.internal.layout.CounterStyleStore();

    private com.aspose.slides.internal.cssom.IDocumentCss document;

	private final IStyleEnvironment environment;

	/**
	 * Property name to list position, filled in the constructor and read by getIndexOfName.
	 */
	private com.aspose.slides.internal.collections.StringMap<Integer> nameIndices;

	/**
	 * List position to property definition; getNameAt, getNameString and getNameCount read it, and
	 * a position is the index used in ComputedStyleMap.
	 */
	private com.aspose.slides.internal.collections.IndexedMap<com.aspose.slides.internal.properties.PropertyDefinition> names;

	/**
	 * Property id to definition; getValueAt and getValueString look up by id, not by position.
	 */
	private com.aspose.slides.internal.collections.TypedMap<Integer, com.aspose.slides.internal.properties.PropertyDefinition> values;

	/**
	 * Property id to list position; getNumberAt reads it, so the constants this class passes to
	 * getNumberAt are ids and the results are positions.
	 */
	private com.aspose.slides.internal.collections.TypedMap<Integer, Integer> numbers;

	/**
	 * List position to property id, the inverse of numbers.
	 */
	private com.aspose.slides.internal.collections.TypedMap<Integer, Integer> ordinals;

	/**
	 * Per list position, whether that definition is a ShorthandProperty.
	 */
	private com.aspose.slides.internal.collections.IndexedMap<Boolean> flags;

	/**
	 * Filled by collectRuleNodes with counter-style rules and exposed through getRoot.
	 */
	private com.aspose.slides.internal.layout.CounterStyleCollection counterStyles;

	private StyleDefaults defaults;

	/**
	 * Supplies the attribute-derived declarations that collectDeclarations writes for the element
	 * itself, never for a pseudo-element.
	 */
	private AttributeStyleProvider publicView;

	/**
	 * List position of the definition whose id is 111; computeStyleValue gives that property its
	 * initial value on IMG elements instead of inheriting it.
	 */
	private final int imgNodeIndex;

    public StyleResolver(com.aspose.slides.internal.cssom.IDocumentCss document, IStyleEnvironment environment)
	{
		this.document = document;
		this.environment = environment;
        // The position of each definition in this list becomes its index in every table below and
        // in each ComputedStyleMap.
        IGenericList list = new PropertyDefinitions().createList();
        nameIndices = new com.aspose.slides.internal.collections.StringMap<Integer>(Integer.class, -1);
		names = new com.aspose.slides.internal.collections.IndexedMap<com.aspose.slides.internal.properties.PropertyDefinition>();
		values = new com.aspose.slides.internal.collections.TypedMap<Integer, com.aspose.slides.internal.properties.PropertyDefinition>(Integer.class, com.aspose.slides.internal.properties.PropertyDefinition.class);
		numbers = new com.aspose.slides.internal.collections.TypedMap<Integer, Integer>(Integer.class, Integer.class, -1);
		ordinals = new com.aspose.slides.internal.collections.TypedMap<Integer, Integer>(Integer.class, Integer.class);
			flags = new com.aspose.slides.internal.collections.IndexedMap<Boolean>();
		// For example, a definition at position 5 with id 40 yields names[5], nameIndices[its
		// name]=5, values[40], numbers[40]=5, ordinals[5]=40 and flags[5].
		for (int i = 0; i < list.size(); i++)
		{
			((com.aspose.slides.internal.collections.TypedMap<Integer, com.aspose.slides.internal.properties.PropertyDefinition>)names).put(i, (com.aspose.slides.internal.properties.PropertyDefinition)list.get_Item(i));
			nameIndices.put(((com.aspose.slides.internal.properties.PropertyDefinition)list.get_Item(i)).getName(), i);
			((com.aspose.slides.internal.collections.TypedMap<Integer, com.aspose.slides.internal.properties.PropertyDefinition>)values).put(((com.aspose.slides.internal.properties.PropertyDefinition)list.get_Item(i)).getId(), (com.aspose.slides.internal.properties.PropertyDefinition)list.get_Item(i));
			numbers.put(((com.aspose.slides.internal.properties.PropertyDefinition)list.get_Item(i)).getId(), i);
			ordinals.put(i, ((com.aspose.slides.internal.properties.PropertyDefinition)list.get_Item(i)).getId());
				flags.put(i, com.aspose.slides.internal.runtime.TypeHelper.is(list.get_Item(i), com.aspose.slides.internal.properties.ShorthandProperty.class));
		}

        // Created after ruleBuffer has its initializer value, since the collection is built around
        // that buffer.
        counterStyles = new com.aspose.slides.internal.layout.CounterStyleCollection(ruleBuffer);
		defaults = new StyleDefaults();
		publicView = new AttributeStyleProvider(this);
		// Must come after the loop, because getNumberAt reads the numbers table filled there.
		imgNodeIndex = getNumberAt(111);
    }

    /**
     * Concatenates the rules matched in each sheet of the list, in list order. Each entry is cast
     * to ICssStyleSheet, so the list must hold only style sheets. The order matters:
     * sortBySpecificity keeps equal-specificity rules in this order, so in mergeRules a later
     * sheet wins a tie.
     */
    private RuleList collectMatchingRules(IStyleSheetList ruleHolders, Element element, String pseudoElement)
    {
		RuleList result = new RuleList();

		IGenericEnumerator<AnimationElementBase> iterator_ = ruleHolders.iterator();
		try
		{
			while (iterator_.hasNext())
			{
                com.aspose.slides.internal.cssom.ICssStyleSheet ruleHolder = (com.aspose.slides.internal.cssom.ICssStyleSheet)iterator_.next();

                RuleList matchedRules = collectRulesFromNode(ruleHolder, element, pseudoElement);

                if (matchedRules.getCount() != 0)
                {
                    result.addAllRules(matchedRules);
                }
            }
		}
		finally
		{
			// Iterators are disposed only when they implement IDisposable; the same finally
			// pattern recurs throughout the class.
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
			{
				iterator_.dispose();
			}
		}
        return result;
    }

    /**
     * Returns the style rules in one sheet whose selectors match the element, in document order,
     * with one MatchedRule per matching selector, so a rule with two matching selectors appears
     * twice with each selector's specificity. Imported sheets are descended recursively, and their
     * rules are inserted at the import's position.
     */
    private RuleList collectRulesFromNode(com.aspose.slides.internal.cssom.ICssStyleSheet holder, Element element, String pseudoElement)
    {
		RuleList result = new RuleList();

		IGenericEnumerator<com.aspose.slides.internal.cssom.ICssRule> iterator_ = holder.getCssRules().iterator();
		try
		{
			while (iterator_.hasNext())
			{
				com.aspose.slides.internal.cssom.ICssRule child = iterator_.next();

                // rule types: 1 style rule, 3 import rule, 4 media rule
                switch (child.getType())
                {
                    case 1:
						if (child.getType() == 1)
						{
							StyleRule nested = com.aspose.slides.internal.runtime.TypeHelper.as(child, StyleRule.class);

							IGenericEnumerator<ISelector> iterator_1 = nested.getSelectors().iterator();
							try
							{
								while (iterator_1.hasNext())
								{
									Selector sel = (Selector)iterator_1.next();

									// With no pseudo-element, terminal selectors are skipped; for
									// "before" or "after", non-terminal selectors are skipped. For
									// any other pseudo-element name, neither kind is filtered here
									// and matches decides.
									if (pseudoElement == null && sel.isTerminal() || pseudoElement != null && (StringUtil.areEqual(pseudoElement,"before") || StringUtil.areEqual(pseudoElement,"after")) && !sel.isTerminal())
									{
										continue;
									}

									if (sel.matches(element, pseudoElement))
									{
										result.addRule(new MatchedRule(sel, nested));
									}
								}
							}
							finally
							{
								if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_1, IDisposable.class))
								{
									iterator_1.dispose();
								}
							}
						}

						break;
                    case 3:
                        {
                            ImportRule ifNode = (ImportRule)child;

                            // An import whose sheet was never loaded contributes nothing.
                            if (ifNode.getStyleSheet() != null)
                            {
								boolean shouldTraverse = true;

                                // An empty media list applies the import unconditionally;
                                // otherwise the list must match the medium from the environment's
                                // media context.
                                if (ifNode.getMedia().getLength() != 0)
                                {
                                    shouldTraverse = ifNode.getMedia().matchesMedium(getEnvironment().getMediaContext().getMedium());
                                }

                                if (shouldTraverse)
                                {
                                    RuleList compound = collectRulesFromNode(ifNode.getStyleSheet(), element, pseudoElement);

                                    if (compound.getCount() != 0)
                                    {
                                        result.addAllRules(compound);
                                    }
                                }
                            }
                        }

                        break;
                    case 4:
                        {
                            MediaRule ruleSet = (MediaRule)child;

                            // Only style rules directly inside a matching media rule are examined;
                            // imports or other rules nested there are not descended.
                            if (ruleSet.getMedia().matchesMedium(getEnvironment().getMediaContext().getMedium()))
                            {
								IGenericEnumerator<com.aspose.slides.internal.cssom.ICssRule> iterator_1 = ruleSet.getCssRules().iterator();
								try
								{
									while (iterator_1.hasNext())
									{
										com.aspose.slides.internal.cssom.ICssRule nested = iterator_1.next();

										if (nested.getType() == 1)
										{
											StyleRule rule = (StyleRule)nested;
											IGenericEnumerator<ISelector> iterator_2 = rule.getSelectors().iterator();
											try
											{
												while (iterator_2.hasNext())
												{
													Selector sel = (Selector)iterator_2.next();

													// Inside media rules the filter is looser than at
													// top level: any non-null pseudo-element skips
													// non-terminal selectors, and a null one tests every
													// selector.
													if (pseudoElement != null && !sel.isTerminal())
													{
														continue;
													}

													if (sel.matches(element, pseudoElement))
													{
														result.addRule(new MatchedRule(sel, rule));
													}
												}
                                            }
                                            finally
                                            {
												if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_2, IDisposable.class))
												{
													iterator_2.dispose();
												}
                                            }
                                        }
                                    }
                                }
                                finally
                                {
									if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_1, IDisposable.class))
									{
										iterator_1.dispose();
									}
                                }
                            }
                        }

                        break;
                }
            }
        }
        finally
        {
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
			{
				iterator_.dispose();
			}
        }
        return result;
    }

    /**
     * Collects page rules for a page pseudo name instead of an element: imports are followed under
     * the same media test as collectRulesFromNode, and only page rules count.
     */
    private RuleList collectRulesByName(com.aspose.slides.internal.cssom.ICssStyleSheet holder, String pseudoElement)
    {
		RuleList result = new RuleList();

		IGenericEnumerator<com.aspose.slides.internal.cssom.ICssRule> iterator_;
		iterator_ = holder.getCssRules().iterator();
		try
		{
			while (iterator_.hasNext())
			{
				com.aspose.slides.internal.cssom.ICssRule child = iterator_.next();

				// rule types: 3 import rule, 4 media rule, 6 page rule
				switch (child.getType())
				{
					case 3:
						{
							ImportRule ifNode = (ImportRule)child;

							if (ifNode.getStyleSheet() != null)
							{
								boolean shouldTraverse = true;

								if (ifNode.getMedia().getLength() != 0)
								{
									shouldTraverse = ifNode.getMedia().matchesMedium(getEnvironment().getMediaContext().getMedium());
								}

								if (shouldTraverse)
								{
									RuleList compound = collectRulesByName(ifNode.getStyleSheet(), pseudoElement);

									if (compound.getCount() != 0)
									{
										result.addAllRules(compound);
									}
								}
							}
						}

						break;
					case 4:
						{
							MediaRule ruleSet = (MediaRule)child;

							if (ruleSet.getMedia().matchesMedium(getEnvironment().getMediaContext().getMedium()))
							{
								IGenericEnumerator<com.aspose.slides.internal.cssom.ICssRule> iterator2_ = ruleSet.getCssRules().iterator();
								try
								{
									while (iterator2_.hasNext())
									{
										com.aspose.slides.internal.cssom.ICssRule nested = iterator2_.next();

										// Page rules inside a matching media rule are added
										// without any selector test, through the selector-less
										// constructor, so their specificity is 0.
										if (nested.getType() == 6)
										{
											result.addRule(new MatchedRule(nested));
										}
									}
								}
								finally
								{
									if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator2_, IDisposable.class))
									{
										iterator2_.dispose();
									}
								}
							}
						}

						break;
					case 6:
						{
							PageRule rule = (PageRule)child;

							// A page rule with no selectors applies to every page and is added
							// once with specificity 0, before any selector matches of the same
							// rule.
							if (rule.getSelectors().getCount() == 0)
							{
								result.addRule(new MatchedRule(rule));
							}

							IGenericEnumerator<ISelector> iterator2_1 = rule.getSelectors().iterator();
							try
							{
								while (iterator2_1.hasNext())
								{
                                    Selector sel = (Selector)iterator2_1.next();

                                    // Selectors are matched against a null element, so only the
                                    // pseudo name decides.
                                    if (sel.matches(null, pseudoElement))
									{
										result.addRule(new MatchedRule(sel, rule));
									}
								}
							}
							finally
							{
								if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator2_1, IDisposable.class))
								{
									iterator2_1.dispose();
								}
							}
						}

						break;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
			{
				iterator_.dispose();
			}
		}
		return result;
	}

	/**
	 * Walks upward starting at the parent, not the element, and returns the first node that is an
	 * ICssElement. If the walk reaches a node whose parent is null without finding one, null is
	 * returned.
	 */
	public static com.aspose.slides.internal.cssom.ICssElement findStyledAncestor(Element element)
	{
		com.aspose.slides.internal.dom.NodeEntry node = element.getParentNode();

		do
		{
			com.aspose.slides.internal.cssom.ICssElement result = com.aspose.slides.internal.runtime.TypeHelper.as(node, com.aspose.slides.internal.cssom.ICssElement.class);

			if (result != null)
			{
				return result;
			}

			node = node.getParentNode();
		}
		while (node != null);

		return null;
	}

    // Walks a list of identifiers, each optionally followed by a number, and hands them to the element's counters.
    private void applyPropertyValue(com.aspose.slides.internal.cssom.ICssElement node, com.aspose.slides.internal.cssom.ICssValue property, String pseudoElement)
    {
        // The identity check only catches a value that is the NONE constant itself; any other
        // value is cast to a value list.
        if (property == com.aspose.slides.internal.cssom.CssValues.Constants.NONE)
        {
            return;
        }

        CounterManager left = (CounterManager)node.getCounters();

        String identifier = null;

		IGenericEnumerator<com.aspose.slides.internal.cssom.ICssValue> iterator_ = ((com.aspose.slides.internal.cssom.ICssValueList)property).iterator();
		while (iterator_.hasNext())
		{
			com.aspose.slides.internal.cssom.ICssPrimitiveValue token = (com.aspose.slides.internal.cssom.ICssPrimitiveValue)iterator_.next();

            if (token == com.aspose.slides.internal.cssom.CssValues.Constants.NONE)
            {
					break;
			}

            // Type-21 tokens are read as strings and type-1 tokens as floats. For example "a 2 b"
            // calls resetCounterTo(a, 2) and then resetCounter(b) after the loop, while "a b 3"
            // calls resetCounter(a) and then resetCounterTo(b, 3). A number with no pending
            // identifier is ignored.
            if (token.getPrimitiveType() == 21)
            {
                if (identifier != null)
                {
                    left.resetCounter(identifier, pseudoElement);
                }

				identifier = token.getStringValue();
            }
            else if (token.getPrimitiveType() == 1)
            {
                if (identifier != null)
                {
                    left.resetCounterTo(identifier, token.getFloatValue((short)1), pseudoElement);

                    identifier = null;
                }
            }
        }
        // A trailing identifier, or one left pending when a NONE token ends the loop, is still
        // reset with no explicit value.
        if (identifier != null)
        {
            left.resetCounter(identifier, pseudoElement);
        }
    }

    /**
     * Registers every counter-style rule in the sheet and in imported sheets that pass the media
     * test, in document order. Counter-style rules inside media rules are not visited.
     */
    private void collectRuleNodes(com.aspose.slides.internal.cssom.ICssStyleSheet ruleSet)
    {
		IGenericEnumerator<com.aspose.slides.internal.cssom.ICssRule> iterator_ = ruleSet.getCssRules().iterator();
		try
        {
            while (iterator_.hasNext())
            {
				com.aspose.slides.internal.cssom.ICssRule node = iterator_.next();

				// rule types: 3 import rule, 11 counter-style rule
				switch (node.getType())
                {
                    case 3:
                        {
                            ImportRule ifNode = (ImportRule)node;

                            if (ifNode.getStyleSheet() != null)
                            {
								boolean shouldTraverse = true;

                                if (ifNode.getMedia().getLength() != 0)
                                {
                                    shouldTraverse = ifNode.getMedia().matchesMedium(getEnvironment().getMediaContext().getMedium());
                                }

                                if (shouldTraverse)
                                {
									collectRuleNodes(ifNode.getStyleSheet());
                                }
                            }
                        }

                        break;
                    case 11:

                        counterStyles.add((CounterStyleRule)node);

                        break;
                }
			}
        }
        finally
        {
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
			{
				iterator_.dispose();
			}
        }
    }

	/**
	 * Writes into the target every declaration of the listed rules whose important flag equals the
	 * argument. Because the list is sorted first and setValue overwrites, the highest-specificity
	 * rule wins, and among equal specificities the later one wins. Callers run it once with false
	 * and once with true, so important values override normal ones.
	 */
	private void mergeRules(com.aspose.slides.internal.computed.ComputedStyleMap target, RuleList ruleList, boolean important)
	{
		// Sorts the list in place, so the second call with the same list sees it already ordered.
		ruleList.sortBySpecificity();

		IGenericEnumerator<MatchedRule> iterator_ = ruleList.iterator();
		try
		{
			while (iterator_.hasNext())
			{
				MatchedRule matchedRule = iterator_.next();
                DeclarationBlock styleSet = null;

                if (matchedRule.getNode().getType() == 1)
                {
                    styleSet = (DeclarationBlock)((com.aspose.slides.internal.cssom.ICssStyleRule)matchedRule
                                                                                        .getNode()).getStyle();
                }
                else if (matchedRule.getNode().getType() == 6)
                {
                    styleSet = (DeclarationBlock)((com.aspose.slides.internal.cssom.ICssPageRule)matchedRule
                                                                                        .getNode()).getStyle();
                }
                
                for (int i = 0; i < styleSet.getLength(); i++)
				{
					int index = styleSet.getPropertyIndex(i);

                    // The argument selects one pass: false writes only normal declarations and
                    // true writes only important ones.
                    if (important == styleSet.isImportant(i))
                    {
                        com.aspose.slides.internal.cssom.ICssValue val = styleSet.getValue(i);

                        // relative URLs are resolved against the folder of the owning style sheet
                        if (com.aspose.slides.internal.runtime.TypeHelper.is(val, com.aspose.slides.internal.computed.UrlValue.class) && matchedRule.getNode().getParentStyleSheet().getHref() != null)
                        {
                            com.aspose.slides.internal.computed.UrlValue urlVal = com.aspose.slides.internal.runtime.TypeHelper.as(val,
                                    com.aspose.slides.internal.computed.UrlValue.class);

                            // For example, an href of "css/site/main.css" has its last '/' at 8,
                            // giving the prefix "css/site/", so "img.png" becomes
                            // "css/site/img.png"; with no '/' the index is -1 and the prefix is
                            // empty.
                            int lastDivIndex = StringUtil.lastIndexOf(matchedRule.getNode().getParentStyleSheet().getHref(), '/');
                            String path = StringUtil.substring(matchedRule.getNode().getParentStyleSheet().getHref(), 0, lastDivIndex + 1);

                            val = new com.aspose.slides.internal.computed.UrlValue(StringUtil.concat(path, urlVal.getUrl()));
                        }

                        // The important flag is stored with the value, so it is true exactly on
                        // the important pass.
                        target.setValue(index, val);
                        target.setImportant(index, styleSet.isImportant(i));
                    }
                }
            }
        }
        finally
        {
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
			{
				iterator_.dispose();
			}
        }
    }

    /**
     * Runs collectRuleNodes over every document sheet in order, casting each to ICssStyleSheet.
     */
    private void collectNodeRules(com.aspose.slides.internal.cssom.IDocumentCss document)
    {
		IGenericEnumerator<AnimationElementBase> iterator_ = document.getStyleSheets().iterator();
		try
        {
			while (iterator_.hasNext())
			{
				AnimationElementBase child = iterator_.next();
                collectRuleNodes((com.aspose.slides.internal.cssom.ICssStyleSheet)child);
            }
        }
        finally
        {
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
			{
				iterator_.dispose();
			}
        }
    }

    /**
     * Same token walk as applyPropertyValue, but it increments counters. For example "a 2 b" calls
     * incrementCounterBy(a, 2) and then incrementCounter(b), and a bare identifier is incremented
     * with no explicit amount.
     */
    private void applyPropertyValueDefault(com.aspose.slides.internal.cssom.ICssElement node, com.aspose.slides.internal.cssom.ICssValue property, String pseudoElement)
    {
        if (property == com.aspose.slides.internal.cssom.CssValues.Constants.NONE)
        {
            return;
        }
        CounterManager left = (CounterManager)node.getCounters();

        String identifier = null;

		IGenericEnumerator<com.aspose.slides.internal.cssom.ICssValue> iterator_0 = ((com.aspose.slides.internal.cssom.ICssValueList)property).iterator();
		while (iterator_0.hasNext())
		{
			com.aspose.slides.internal.cssom.ICssPrimitiveValue token = (com.aspose.slides.internal.cssom.ICssPrimitiveValue)iterator_0.next();

            if (token == com.aspose.slides.internal.cssom.CssValues.Constants.NONE)
            {
					break;
			}

            if (token.getPrimitiveType() == 21)
            {
                if (identifier != null)
                {
                    left.incrementCounter(identifier, pseudoElement);
                }

				identifier = token.getStringValue();
            }
            else if (token.getPrimitiveType() == 1)
            {
                if (identifier != null)
                {
                    left.incrementCounterBy(identifier, token.getFloatValue((short)1),
                            pseudoElement);

                    identifier = null;
                }
            }
        }
        if (identifier != null)
        {
            left.incrementCounter(identifier, pseudoElement);
        }
    }

    /**
     * Depth-first pre-order walk. For each styled element it makes sure the cached base style
     * exists, applies the counter values unless the value at displayIndex reads "none", and does
     * the same for before/after. It then forces computation of inherited properties. Parents are
     * handled before their children, so an ancestor's cached map exists when a child looks it up.
     */
    private void applyStylesToNode(Element element)
    {
        com.aspose.slides.internal.cssom.ICssElement node;
        if ((node = com.aspose.slides.internal.runtime.TypeHelper.as(element, com.aspose.slides.internal.cssom.ICssElement.class)) != null)
        {
            // Reuses a map already cached for the node; otherwise it builds the cascaded
            // declarations and caches them under the null key.
            com.aspose.slides.internal.computed.ComputedStyleMap styles = node.getCachedStyle(null);
            if (styles == null)
            {
                styles = collectDeclarations(element, null);
                node.setCachedStyle(null, styles);
            }

			com.aspose.slides.internal.cssom.ICssValue displayNone;
			int displayIndex = getNumberAt(92);
			// A missing value counts as not "none"; only a value whose CSS text is exactly "none"
			// skips the counter work for the element and both pseudo-elements.
			if ((displayNone = styles.getValue(displayIndex)) == null || !"none".equals(displayNone.getCssText()))
			{
                int fontSizeIndex = getNumberAt(85);
				int fontFamilyIndex = getNumberAt(84);
				int colorIndex = getNumberAt(83);

                com.aspose.slides.internal.cssom.ICssValue value = styles.getValue(fontSizeIndex);
				if (value != null)
				{
					applyPropertyValue(node, value, null);
                }

                value = styles.getValue(fontFamilyIndex);
				if (value != null)
				{
					applyPropertyValueDefault(node, value, null);
                }

                // The before-map is always built and cached here, but its counters are applied
                // only when it holds a value at colorIndex.
                styles = node.getCachedStyle("before");
                if (styles == null)
				{
					styles = collectDeclarations(element, "before");
					node.setCachedStyle("before", styles);
                }

                if (styles.getValue(colorIndex) != null)
				{
					value = styles.getValue(fontSizeIndex);
					if (value != null)
					{
						applyPropertyValue(node, value, "before");
                    }

                    value = styles.getValue(fontFamilyIndex);
					if (value != null)
					{
						applyPropertyValueDefault(node, value, "before");
                    }
                }

                styles = node.getCachedStyle("after");
                if (styles == null)
				{
					styles = collectDeclarations(element, "after");
					node.setCachedStyle("after", styles);
                }

                if (styles.getValue(colorIndex) != null)
				{
					value = styles.getValue(fontSizeIndex);
					if (value != null)
					{
						applyPropertyValue(node, value, "after");
                    }

                    value = styles.getValue(fontFamilyIndex);
					if (value != null)
					{
						applyPropertyValueDefault(node, value, "after");
                    }
                }
            }
            // Inheritance pass: for each property position the parent has cached but this map
            // lacks, and whose definition is inherited, computeStyleValue resolves and stores the
            // value in the node's cache. It only runs if the ancestor already has a cached base
            // map.
            com.aspose.slides.internal.cssom.ICssElement parent = findStyledAncestor(element);
            if (parent != null)
            {
                com.aspose.slides.internal.computed.ComputedStyleMap parentStyles = parent.getCachedStyle(null);
                if (parentStyles != null)
				{
					int n = getNameCount();
					for (int i = 0; i < n; i++)
					{
                        com.aspose.slides.internal.cssom.ICssValue parentValue = parentStyles.getValue(i);
						com.aspose.slides.internal.cssom.ICssValue currentValue = styles.getValue(i);
						if (parentValue != null && currentValue == null && getNameAt(i).isInherited())
						{
							computeStyleValue(node, null, i);
                        }
                    }
                }
            }
        }

		// Children are visited even when the element itself is not an ICssElement; only nodes of
		// type 1 are descended into.
		for (com.aspose.slides.internal.dom.NodeEntry node2 = element.getFirstChild(); node2 != null; node2 = node2
                .getNextSibling())
        {
            if (node2.getNodeType() == 1)
            {
                applyStylesToNode((Element)node2);
            }
        }
    }
	/**
	 * Builds a fresh document-level map from the page rules of every document sheet for the given
	 * page pseudo name, merging normal and then important declarations. Nothing is cached here;
	 * computeValue caches the result.
	 */
	private com.aspose.slides.internal.computed.ComputedStyleMap computeStyles(String pseudoElement)
	{
		com.aspose.slides.internal.computed.ComputedStyleMap result = new com.aspose.slides.internal.computed.ComputedStyleMap(this);

		RuleList ruleList = new RuleList();

		IGenericEnumerator<AnimationElementBase> iterator_ = getDocument().getStyleSheets().iterator();
		try
		{
			while (iterator_.hasNext())
			{
				com.aspose.slides.internal.cssom.ICssStyleSheet StyleSheet = (com.aspose.slides.internal.cssom.ICssStyleSheet)iterator_.next();

				RuleList matchedRules = collectRulesByName(StyleSheet, pseudoElement);

				if (matchedRules.getCount() != 0)
				{
					ruleList.addAllRules(matchedRules);
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
			{
				iterator_.dispose();
			}
		}

		mergeRules(result, ruleList, false);

		mergeRules(result, ruleList, true);

		return result;
	}
	
    @Override
    public final com.aspose.slides.internal.layout.ICounterStyleCollection getRoot()
    {
        return counterStyles;
    }

    /**
     * Looks up by property id, unlike getNameAt, which takes a list position.
     */
    public final com.aspose.slides.internal.properties.PropertyDefinition getValueAt(int index)
    {
        return values.get(index);
    }

    public final StyleDefaults getDefaults()
    {
        return defaults;
    }

    /**
     * Takes a list position.
     */
    public final boolean isFlag(int index)
    {
        return flags.get(index);
    }

    @Override
    public final boolean hasProperty(int index)
    {
        IGenericEnumerator<AnimationElementBase> iterator_ = getDocument().getStyleSheets().iterator();
        try
        {
            while (iterator_.hasNext()) {
				com.aspose.slides.internal.cssom.ICssStyleSheet styleSheet = com.aspose.slides.internal.runtime.TypeHelper.as(iterator_.next(),
                        com.aspose.slides.internal.cssom.ICssStyleSheet.class);

                if (styleSheet != null)
                {
					IGenericEnumerator<com.aspose.slides.internal.cssom.ICssRule> iterator_1 = styleSheet.getCssRules().iterator();
					try
					{
						while (iterator_1.hasNext())
						{
							com.aspose.slides.internal.cssom.ICssRule node = iterator_1.next();

							if (node.getType() != 6)
							{
								continue;
							}

							PageRule rule = com.aspose.slides.internal.runtime.TypeHelper.as(node, PageRule.class);

                            if (rule != null)
                            {
								IGenericEnumerator<ISelector> iterator_2 = rule.getSelectors().iterator();
								try
								{
									while (iterator_2.hasNext())
									{
										Selector selector = (Selector)iterator_2.next();

                                        if (selector.matches(null, EnumExtensions.getName(com.aspose.slides.internal.layout.PseudoKind.class, index)))
                                        {
                                            return true;
                                        }
                                    }
                                }
                                finally
                                {
									if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_2, IDisposable.class))
									{
										iterator_2.dispose();
									}
                                }
                            }
                        }
                    }
                    finally
                    {
						if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_1, IDisposable.class))
						{
							iterator_1.dispose();
						}
                    }
                }
            }
        }
        finally
        {
			if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
			{
				iterator_.dispose();
			}
        }
        return false;
    }

    @Override
    public final int getIndexOfValue(int num)
    {
        return getIndexOfName(getValueString(num));
    }

	public final com.aspose.slides.internal.cssom.IDocumentCss getDocument()
	{
        return com.aspose.slides.internal.runtime.TypeHelper.as(document, com.aspose.slides.internal.cssom.IDocumentCss.class);
	}

	@Override
	public final com.aspose.slides.internal.cssom.ICssStyleDeclaration createStyle(com.aspose.slides.internal.cssom.ICssElement elem)
	{
		return new ElementStyle(this);
	}

    /**
     * Returns the computed value of one property for a node and pseudo-element, caching it. A null
     * node means the document itself and goes to computeValue. Once a position is marked computed,
     * later calls return the cached value without recomputing.
     */
    public final com.aspose.slides.internal.cssom.ICssValue computeStyleValue(com.aspose.slides.internal.cssom.ICssElement node, String pseudoElement, int index)
    {
        if (node == null)
        {
            return computeValue(pseudoElement, index);
        }

        com.aspose.slides.internal.computed.ComputedStyleMap styles = node.getCachedStyle(pseudoElement);
        if (styles == null)
		{
			styles = collectDeclarations((Element)node, pseudoElement);
			node.setCachedStyle(pseudoElement, styles);
        }

		com.aspose.slides.internal.cssom.ICssValue val = styles.getValue(index);

		if (styles.isComputed(index))
		{
			return val;
		}

		com.aspose.slides.internal.properties.PropertyDefinition property = getNameAt(index);
		Element element = (Element)node;
		com.aspose.slides.internal.cssom.ICssElement parent = findStyledAncestor(element);

		// first-letter and first-line take their parent values from the element they belong to
		// rather than from the ancestor.
		if (pseudoElement != null && (StringUtil.areEqual(pseudoElement, com.aspose.slides.internal.cssom.CssValues.Constants.FIRST_LETTER.getCssText()) || StringUtil.areEqual(pseudoElement, com.aspose.slides.internal.cssom.CssValues.Constants.FIRST_LINE.getCssText())))
		{
			parent = node;
		}

        if (val == null)
        {
            // The initial value is used when the property is not inherited, when no styled
            // ancestor exists, or for the property at imgNodeIndex on an IMG element. Otherwise
            // the value is inherited, and the pseudo-element is dropped when the parent is the
            // node itself.
            if (!property.isInherited() || parent == null || imgNodeIndex == index && "IMG".equals(element.getTagName()))
            {
                val = property.getInitialValue();
            }
            else
            {
                styles.setInherited(index, true);
                val = computeStyleValue(parent, parent == node ? null : pseudoElement, index);
            }
        }
        else if (val == com.aspose.slides.internal.cssom.CssValues.Constants.INHERIT)
        {
            if (parent == null)
            {
                val = property.getInitialValue();
            }
            else
            {
                styles.setInherited(index, true);

                if (pseudoElement != null && (StringUtil.areEqual(pseudoElement, com.aspose.slides.internal.cssom.CssValues.Constants.FIRST_LETTER.getCssText())
                    || StringUtil.areEqual(pseudoElement, com.aspose.slides.internal.cssom.CssValues.Constants.FIRST_LINE.getCssText())))
                {
                    val =  computeStyleValue(parent, null, index);
                }
                else
                {
                    val = computeStyleValue(parent, pseudoElement, index);
                }
            }
        }

        try
        {
            // The property's own computeValue turns the cascaded or inherited value into the final
            // one. If it throws a RuntimeException, the error is logged and computation is retried
            // once from the initial value; a failure in the retry propagates.
            val = property.computeValue(node, this, pseudoElement, styles, val, index);
        }
        catch(RuntimeException runtimeException)
        {
            getErrorLog().report(com.aspose.slides.internal.cssparser.ExceptionFormatter.format(runtimeException));

			val = property.computeValue(node, this, pseudoElement, styles, property.getInitialValue(), index);
		}

        // Storing the value and the computed flag together makes the early return above serve
        // every later request.
        styles.setValue(index, val);
        styles.setComputed(index, true);
        return val;
    }

    /**
     * Document-level counterpart of computeStyleValue. The map is cached on the document per
     * pseudo name and built from page rules by computeStyles, and there is no inheritance step
     * because the document has no parent.
     */
    public final com.aspose.slides.internal.cssom.ICssValue computeValue(String pseudoElement, int index)
    {
        com.aspose.slides.internal.computed.ComputedStyleMap styles = getDocument().getCachedStyle(pseudoElement);
        if (styles == null)
		{
			styles = computeStyles(pseudoElement);
			getDocument().setCachedStyle(pseudoElement, styles);
        }

        com.aspose.slides.internal.cssom.ICssValue val = styles.getValue(index);

        if (styles.isComputed(index))
		{
			return val;
		}

        com.aspose.slides.internal.properties.PropertyDefinition property = getNameAt(index);
        try
        {
            val = property.computeValue(null, this, pseudoElement, styles, val, index);
        }
        catch(RuntimeException runtimeException)
        {
            getErrorLog().report(com.aspose.slides.internal.cssparser.ExceptionFormatter.format(runtimeException));

			val = property.computeValue(null, this, pseudoElement, styles, property.getInitialValue(), index);
		}

        styles.setValue(index, val);
        styles.setComputed(index, true);

		return val;
	}

	@Override
	public final com.aspose.slides.internal.cssom.ICssStyleSheet getStyleForNode(com.aspose.slides.internal.dom.NodeEntry node)
	{
		// Parses the node's text content as a style sheet, with the parser bound to the node.
		com.aspose.slides.internal.cssparser.CssParser builder = new com.aspose.slides.internal.cssparser.CssParser(this, node);

		return builder.parseStyleSheet(node.getTextContent());
	}

	@Override
	public final com.aspose.slides.internal.cssom.ICssStyleSheet parseStyleSheet(String styleSheet)
	{
		com.aspose.slides.internal.cssparser.CssParser builder = new com.aspose.slides.internal.cssparser.CssParser(this);

		return builder.parseStyleSheet(styleSheet);
	}

	@Override
	public final com.aspose.slides.internal.cssom.ICssStyleSheet loadStyleSheet(String path, com.aspose.slides.internal.dom.NodeEntry current)
	{
		ReadData data = getEnvironment().getResourceLoader().load(this, new ResourceUrl(path));

        com.aspose.slides.internal.cssom.ICssStyleSheet result = null;

		if (data.getData() != null && data.getData().length != 0)
		{
			com.aspose.slides.internal.encoding.Encoding enc = data.getEncoding();

			String text = (enc == null ? com.aspose.slides.internal.encoding.Encoding.getDefault() : enc).getString(data.getData());
			result = new com.aspose.slides.internal.cssparser.CssParser(this, current).parseStyleSheet(text);
			((StyleSheet)result).setHref(path);
		}

		return result;
	}

    /**
     * Builds the cascaded, not yet computed, declarations for an element or one of its
     * pseudo-elements. Because later writes overwrite earlier ones, the order below is the
     * cascade: normal declarations run from user agent, user, attributes and document sheets to
     * the style attribute, and important ones from override, document and user to user agent.
     */
    public final com.aspose.slides.internal.computed.ComputedStyleMap collectDeclarations(Element node, String pseudoElement)
    {
        com.aspose.slides.internal.computed.ComputedStyleMap styleData = new com.aspose.slides.internal.computed.ComputedStyleMap(this);
        com.aspose.slides.internal.cssom.IDocumentCss owner = (com.aspose.slides.internal.cssom.IDocumentCss)node.getOwnerDocument();
		com.aspose.slides.internal.cssom.ICssElement elem = (com.aspose.slides.internal.cssom.ICssElement)node;

        RuleList uaStyleSheetMatchedRules = this.uaStyleSheet != null && this.uaStyleSheet.getCssRules().getLength() != 0 ?
            collectRulesFromNode(this.uaStyleSheet, node, pseudoElement) : null;

        RuleList userStyleSheetMatchedRules = this.userStyleSheet != null && this.userStyleSheet.getCssRules().getLength() != 0 ?
            collectRulesFromNode(this.userStyleSheet, node, pseudoElement) : null;

        RuleList svgStyleRules = owner != null ? collectMatchingRules(owner.getStyleSheets(), node, pseudoElement) : null;
		// Override declarations are read per element and pseudo-element; only their important
		// entries are applied below.
		DeclarationBlock inlineStyleDecls = (DeclarationBlock)owner.getOverrideStyle(node, pseudoElement);

        DeclarationBlock styleAttributeDecls =(DeclarationBlock)elem.getStyle();

        if (uaStyleSheetMatchedRules != null && uaStyleSheetMatchedRules.getCount() != 0)
		{
			mergeRules(styleData, uaStyleSheetMatchedRules, false);
        }

		if (userStyleSheetMatchedRules != null && userStyleSheetMatchedRules.getCount() != 0)
		{
			mergeRules(styleData, userStyleSheetMatchedRules, false);
        }

		// Attribute-derived declarations apply to the element only and sit below document sheets,
		// so any matching sheet rule replaces them.
		if (pseudoElement == null)
		{
			DeclarationBlock values = publicView.getAttributeStyles(node);

			int c = values.getLength();
			for (int i = 0; i < c; i++)
			{
                styleData.setValue(values.getPropertyIndex(i), values.getValue(i));
            }
        }
        if (svgStyleRules != null && svgStyleRules.getCount() != 0)
		{
			mergeRules(styleData, svgStyleRules, false);
        }

        // For a pseudo-element, counter-reset is removed from the style attribute's declaration
        // block before it is merged, so that property is not taken from the attribute here.
        if (pseudoElement != null) styleAttributeDecls.removeProperty("counter-reset");

        // The style attribute is merged in one pass with each declaration's own important flag,
        // after the normal sheet declarations and before the important sheet passes.
        if (styleAttributeDecls.getLength() != 0)
		{
			int c = styleAttributeDecls.getLength();
			for (int i = 0; i < c; i++)
			{
				int ind = styleAttributeDecls.getPropertyIndex(i);
                styleData.setValue(ind, styleAttributeDecls.getValue(i));
                styleData.setImportant(ind, styleAttributeDecls.isImportant(i));
            }
        }

        // Only important override entries are written; normal ones are skipped.
        for (int i = 0; i < inlineStyleDecls.getLength(); i++)
		{
			if (inlineStyleDecls.isImportant(i))
			{
				int ind = inlineStyleDecls.getPropertyIndex(i);
				styleData.setValue(ind, inlineStyleDecls.getValue(i));
				styleData.setImportant(ind, true);
            }
        }
		if (svgStyleRules != null && svgStyleRules.getCount() != 0)
		{
			mergeRules(styleData, svgStyleRules, true);
		}

        if (userStyleSheetMatchedRules != null && userStyleSheetMatchedRules.getCount() != 0)
		{
			mergeRules(styleData, userStyleSheetMatchedRules, true);
        }

		// User-agent important declarations come last, so they override important declarations
		// from every other source.
		if (uaStyleSheetMatchedRules != null && uaStyleSheetMatchedRules.getCount() != 0)
		{
			mergeRules(styleData, uaStyleSheetMatchedRules, true);
		}

        return styleData;
    }

    @Override
    public final void processNode(com.aspose.slides.internal.cssom.IDocumentCss node)
    {
        com.aspose.slides.internal.dom.Document document = com.aspose.slides.internal.runtime.TypeHelper.as(node, com.aspose.slides.internal.dom.Document.class);

        if (document == null)
        {
			return;
		}

		if (document.getDocumentElement() == null)
		{
			return;
		}

		collectNodeRules(node);

		applyStylesToNode(document.getDocumentElement());
    }

    public final StyleEnvironment getEnvironment()
    {
        return (StyleEnvironment)environment;
    }

    /**
     * Takes a property id, not a list position.
     */
    public final String getValueString(int key)
    {
        return values.get(key).getName();
    }

    /**
     * Starts the same recursive walk as processNode at the given element, without registering
     * counter-style rules first.
     */
    @Override
    public final void applyStyles(com.aspose.slides.internal.cssom.ICssElement element)
    {
        applyStylesToNode(com.aspose.slides.internal.runtime.TypeHelper.as(element, Element.class));
    }

    @Override
    public final void setUaStyleSheet(String uaStyleSheet)
    {
        this.uaStyleSheet = parseStyleSheet(uaStyleSheet);
    }

    public final int getIndexOfName(String key)
    {
        return nameIndices.get(key);
    }

    @Override
    public final IStyleEnvironment getHostEnvironment()
    {
        return environment;
    }

    @Override
    public final com.aspose.slides.internal.cssom.ICssStyleDeclaration getPseudoStyle(String pseudoElement, com.aspose.slides.internal.dom.NodeEntry node)
    {
        if (StringUtil.isNullOrEmpty(pseudoElement))
        {
            return new ComputedStyleView(new com.aspose.slides.internal.computed.ComputedStyleMap(this), node, this);
        }

        return new com.aspose.slides.internal.cssparser.CssParser(this, node).parseStyle(pseudoElement);
    }

    @Override
    public final com.aspose.slides.internal.cssom.IStyleContext createStyleContext(com.aspose.slides.internal.cssom.ICssElement node)
    {
        return new ElementStyleContext((Element)node);
    }

    public final String getNameString(int key)
    {
        return names.get(key).getName();
    }

    /**
     * Takes a property id and returns its list position.
     */
    public final int getNumberAt(int key)
    {
        return numbers.get(key);
    }

    public final com.aspose.slides.internal.cssparser.IErrorHandler getErrorLog()
    {
        return errorLog;
    }

    @Override
    public final void setUserStyleSheet(String userStyleSheet)
    {
        this.userStyleSheet = parseStyleSheet(userStyleSheet);
    }

    public final int getNameCount()
    {
        return names.size();
    }

    /**
     * Takes a list position and returns the property id.
     */
    public final int getOrdinal(int name)
    {
        return ordinals.get(name);
    }

    @Override
    public final Dictionary<Integer, com.aspose.slides.internal.computed.ComputedStyleMap> getPseudoStyles()
	{
		Dictionary<Integer, com.aspose.slides.internal.computed.ComputedStyleMap> result = new Dictionary<Integer, com.aspose.slides.internal.computed.ComputedStyleMap>();
		result.addItem(6, computeStyles(com.aspose.slides.internal.collections.EnumValues
				.getName(com.aspose.slides.internal.runtime.TypeHelper.typeOf(com.aspose.slides.internal.layout.PseudoKind.class),
						6)));
		result.addItem(7, computeStyles(com.aspose.slides.internal.collections.EnumValues
				.getName(com.aspose.slides.internal.runtime.TypeHelper.typeOf(com.aspose.slides.internal.layout.PseudoKind.class),
						7)));
		result.addItem(8, computeStyles(com.aspose.slides.internal.collections.EnumValues
				.getName(com.aspose.slides.internal.runtime.TypeHelper.typeOf(com.aspose.slides.internal.layout.PseudoKind.class),
						8)));
        return result;
	}

    public final com.aspose.slides.internal.properties.PropertyDefinition getNameAt(int key)
    {
        return names.get(key);
    }

    /**
     * Pairs a rule with the selector that matched it. Its specificity is the selector's own, or 0
     * for a rule added without a selector.
     */
    public static class MatchedRule
    {
        private com.aspose.slides.internal.cssom.ICssRule node;
        private Selector selector;
        private int specificity;

        public MatchedRule(com.aspose.slides.internal.cssom.ICssRule node)
        {
            this.node = node;
        }
        public MatchedRule(Selector sel, com.aspose.slides.internal.cssom.ICssRule node)
        {
            this.selector = sel;
            this.node = node;
            this.specificity = sel.getSpecificity();
        }
        public final com.aspose.slides.internal.cssom.ICssRule getNode()
        {
            return node;
        }
        public final int getSpecificity()
        {
            return specificity;
        }

    }

    /**
     * Ordered list of matched rules. The constructor is private, so only StyleResolver creates
     * instances.
     */
    public static class RuleList implements IGenericEnumerable<MatchedRule>
    {
        private List<MatchedRule> rules = new List<MatchedRule>();

        private RuleList() {}

        public final int getCount()
        {
            return rules.size();
        }

        public final void addRule(MatchedRule rule)
        {
            rules.addItem(rule);
        }

        /**
         * Appends in the other list's order, so the rules keep the order in which they were
         * collected.
         */
        public final void addAllRules(RuleList other)
        {
            IGenericEnumerator<MatchedRule> iterator_ = other.iterator();
            try
            {
                while (iterator_.hasNext())
                {
					MatchedRule matchedRule = iterator_.next();
                    rules.addItem(matchedRule);
                }
            }
            finally
            {
				if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(iterator_, IDisposable.class))
				{
					iterator_.dispose();
				}
            }
        }

        // insertion sort by ascending specificity; rules of equal specificity keep their order
        public final void sortBySpecificity()
        {
            if (rules.size() == 0)
            {
                return;
            }

            int count = rules.size();

            MatchedRule[] output = new MatchedRule[count];
            rules.copyTo(output);

            rules.clear();
            rules.insertItem(0, output[0]);

            // For example, specificities [10, 1, 10, 5] become [10], then [1, 10], then [1, 10,
            // 10] since the scan stops at an equal value, and then [1, 5, 10, 10].
            for (int i = 1; i < count; i++)
            {
                MatchedRule toInsert = output[i];
                int tiSpec = toInsert.getSpecificity();

                int j = i - 1;

                while ((j >= 0) && (rules.get_Item(j).getSpecificity() > tiSpec))
                {
                    j--;
                }
                rules.insertItem(j + 1, toInsert);
            }
        }

		@Override
		public IGenericEnumerator<MatchedRule> iterator()
		{
			return rules.iterator();
		}
    }
}
