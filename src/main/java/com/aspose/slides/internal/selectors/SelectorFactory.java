/*
 * Builds the structural selectors: combinators, compounds, groups, type, identifier, universal,
 * root and the name selector made by createAttribute. Each call returns a new object and the
 * factory keeps no state.
 */
package com.aspose.slides.internal.selectors;

public class SelectorFactory
{
    /**
     * The private constructor means instances come only from getInstance.
     */
    private SelectorFactory()
    {
    }

    public static SelectorFactory getInstance()
    {
        // Every call constructs a new factory rather than returning a shared one.
        return new SelectorFactory();
    }

    public final Selector createChild(Selector selector, Selector selector2)
    {
        return new ChildSelector(selector, selector2);
    }

    public final Selector createGeneralSibling(ISelector selector, ISelector selector2)
    {
        return new GeneralSiblingSelector(selector, selector2);
    }

    public final Selector createIdentifier(String identifier)
    {
        return new IdentifierSelector(identifier);
    }

    public final Selector createQualified(String prefix, String iname)
    {
            // The result is a TypeSelector, whose matching depends on whether prefix is null,
            // empty, "*" or a declared namespace prefix.
            return new TypeSelector(prefix, iname);
    }

    public final CombinedSelector createCombined(Selector ibase, SelectorModifier modifier)
    {
            // The modifier must be a ModifierSelector, or CombinedSelector.setOwner fails its
            // cast.
            return new CombinedSelector(ibase, modifier);
    }

    public final Selector createRoot()
    {
        return new RootSelector();
    }

    public final Selector createGroup(ISelector selector, ISelector selector2)
    {
        return new GroupSelector(selector, selector2);
    }

    public final Selector createAny()
    {
        return new AnySelector();
    }

    public final Selector createCompound(Selector left, Selector right)
    {
        // Both parts must match the same element; specificity is their sum.
        return new CompoundSelector(left, right);
    }

    public final Selector createAdjacentSibling(ISelector left, ISelector right)
    {
        return new AdjacentSiblingSelector(left, right);
    }

    public final Selector createAttribute(String prefix, String iname)
    {
            // The result compares iname with the pseudo-element argument rather than with any
            // attribute, and prints as ":" plus iname.
            return new AttributeSelector(prefix, iname);
    }
}
