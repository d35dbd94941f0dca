package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Matches elements by an unqualified tag name, compared without case. A null identifier stands
 * for no name (the universal selector derives from this class).
 */
public class IdentifierSelector extends Selector
{
    private final String identifier;

    public IdentifierSelector(String identifier)
    {
        this.identifier = identifier;
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        // As TypeSelector without a prefix: unprefixed elements compare their node name.
        return element != null && StringUtil.equalsMode(
                element.getPrefix() == null ? element.getNodeName() : element.getLocalName(), identifier, (short) 3);
    }

    @Override
    public int getPriority()
    {
        return 4;
    }

    @Override
    public int getSpecificity()
    {
        // A named element counts as a type selector; the universal selector counts nothing.
        return identifier == null ? 0 : 1;
    }

    @Override
    public String toCss()
    {
        return identifier;
    }
}
