/*
 * Builds pseudo-class and attribute selector objects: each create method returns a fresh instance
 * of one class and passes its arguments to that constructor unchanged. Pseudo-class results are
 * typed AnimationChildNode and attribute results GeometryContainer. Nothing is cached between
 * calls.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.runtime.AnyElementData;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.nth.NthExpression;

public class PseudoClassFactory
{
    /**
     * Returns a new factory on every call; the factory holds no state, so any instance behaves the
     * same.
     */
    public static PseudoClassFactory getInstance()
    {
        return new PseudoClassFactory();
    }

    public final AnimationChildNode createInterface()
    {
        return new InterfaceSelector();
    }

    public final AnimationChildNode createFirstOfType()
    {
        return new FirstOfTypeSelector();
    }

    public final AnimationChildNode createLink()
    {
        return new LinkSelector();
    }

    public final AnimationChildNode createFocus()
    {
        return new FocusSelector();
    }

    public final AnimationChildNode createHasAttribute()
    {
        return new HasAttributeSelector();
    }

    public final AnimationChildNode createEnabled()
    {
        return new EnabledSelector();
    }

    public final AnimationChildNode createInRange()
    {
        // The result treats a missing or unparsable value as in range and reads min and max as
        // inclusive bounds.
        return new InRangeSelector();
    }

    /**
     * LangSelector keeps this list rather than a copy, so later changes to it change what the
     * selector matches and prints.
     */
    public final AnimationChildNode createLang(IGenericList<String> languages)
    {
        return new LangSelector(languages);
    }

    public final AnimationChildNode createNegation(Selector selector)
    {
        return new NegationSelector(selector);
    }

    public final AnimationChildNode createNested(NthExpression argument)
    {
        return new NestedSelector(argument);
    }

    public final AnimationChildNode createDir(String rtlOrLtr)
    {
        // Throws ArgumentException unless rtlOrLtr is ltr, rtl or auto.
        return new DirSelector(rtlOrLtr);
    }

    public final GeometryContainer createAttributeNamed(String namespaceUri, String localName)
    {
        return new AnyElementData(namespaceUri, localName);
    }

    public final GeometryContainer createAttributeDash(String namespaceUri, String localName, String value)
    {
        return new AttributeDashSelector(namespaceUri, localName, value);
    }

    public final AnimationChildNode createDisabled()
    {
        // Only elements in FormElements.ELEMENTS whose disabled attribute equals "disabled" match
        // the result.
        return new DisabledSelector();
    }

    public final AnimationChildNode createChecked()
    {
        return new CheckedSelector();
    }

    public final AnimationChildNode createTarget()
    {
        return new TargetSelector();
    }

    public final AnimationChildNode createLastChild()
    {
        // The result matches an element with an element parent and no element sibling after it.
        return new LastChildSelector();
    }

    public final AnimationChildNode createNthOfType(NthExpression value)
    {
        return new NthOfTypeSelector(value);
    }

    public final GeometryContainer createAttributeIgnoreCase(String namespaceUri, String localName)
    {
        return new AttributeIgnoreCaseSelector(namespaceUri, localName);
    }

    public final GeometryContainer createAttributeSubstring(String namespaceUri, String localName, String snippet)
    {
        return new AttributeSubstringSelector(namespaceUri, localName, snippet);
    }

    public final AnimationChildNode createRequired()
    {
        return new RequiredSelector();
    }

    public final AnimationChildNode createDefault()
    {
        return new DefaultSelector();
    }

    public final AnimationChildNode createNthLastChild(NthExpression value)
    {
        // The NthExpression is matched against the position counted from the last element sibling,
        // with the last one at 1.
        return new NthLastChildSelector(value);
    }

    public final GeometryContainer createAttributeWord(String namespaceUri, String localName)
    {
        return new AttributeWordSelector(namespaceUri, localName);
    }

    public final GeometryContainer createAttributeContainsText(String namespaceUri, String localName, String snippet)
    {
        return new AttributeContainsTextSelector(namespaceUri, localName, snippet);
    }

    public final AnimationChildNode createFirstChild()
    {
        return new FirstChildSelector();
    }

    public final AnimationChildNode createNthChildOf(NthExpression value)
    {
        return new NthChildOfSelector(value);
    }

    public final GeometryContainer createAttributePrefix(String namespaceUri, String localName, String query)
    {
        // The result never matches when the query is null or empty, or when the attribute is
        // present but empty.
        return new AttributePrefixSelector(namespaceUri, localName, query);
    }

    public final AnimationChildNode createEmpty()
    {
        // The result matches only elements that have no child node.
        return new EmptySelector();
    }

    public final AnimationChildNode createHover()
    {
        return new AnimationElementBase();
    }

    public final GeometryContainer createAttributeContains(String namespaceUri, String localName, String query)
    {
        return new AttributeContainsSelector(namespaceUri, localName, query);
    }

    public final AnimationChildNode createHidden()
    {
        return new HiddenSelector();
    }

    public final AnimationChildNode createIndeterminate()
    {
        // The result matches only when the indeterminate attribute normalizes to "true" or "1".
        return new IndeterminateSelector();
    }

    public final AnimationChildNode createPlaceholder()
    {
        return new PlaceholderSelector();
    }

    public final GeometryContainer createAttributeSuffix(String namespaceUri, String localName, String snippet)
    {
        // Like the prefix variant, a null or empty snippet or an empty attribute value never
        // matches.
        return new AttributeSuffixSelector(namespaceUri, localName, snippet);
    }

    public final AnimationChildNode createValid()
    {
        // The result matches input elements with a non-empty pattern; a missing or empty value
        // counts as valid, and a pattern that throws counts as invalid.
        return new ValidSelector();
    }
}
