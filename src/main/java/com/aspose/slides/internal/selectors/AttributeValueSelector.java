/*
 * Holds the namespace URI, local name and query string that attribute selectors compare, and gives
 * subclasses name-only lookups on an element, so each subclass supplies only the comparison.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;

/**
 * Base for attribute selectors that compare the attribute's value with a query string.
 */
public abstract class AttributeValueSelector extends ModifierSelector
{
    private final String namespaceUri;
    private final String name;
    private final String value;

    protected AttributeValueSelector(String namespaceUri, String localName, String query)
    {
        this.namespaceUri = namespaceUri;
        this.name = localName;
        this.value = query;
    }

    public final String getNamespaceUri()
    {
        return this.namespaceUri;
    }

    public final String getName()
    {
        return this.name;
    }

    protected final String getValue()
    {
        return this.value;
    }

    /**
     * The lookup uses the local name only; the stored namespace URI plays no part in this test.
     */
    protected final boolean hasAttributeName(GeometryFormulas element)
    {
        return element.hasAttribute(this.name);
    }

    protected final String getAttributeValue(GeometryFormulas element)
    {
        // A missing attribute reads as the empty string, so subclasses compare strings without a
        // null check.
        String attributeValue = element.getAttribute(this.name);
        return attributeValue == null ? "" : attributeValue;
    }

    @Override
    public int getPriority()
    {
        return 9;
    }

    @Override
    public int getSpecificity()
    {
        // 0x03E8 is 1000, the same weight NamedSelector gives pseudo-classes.
        return 0x03E8;
    }
}
