/*
 * Matches elements by tag name, with the namespace rule chosen by prefix: null uses the element's
 * own name, empty requires no namespace, "*" accepts any namespace, and any other prefix is looked
 * up in the owner stylesheet's namespace map. Specificity is 1.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

public class TypeSelector extends QualifiedSelector
{
    public TypeSelector(String prefix, String iname)
    {
        super(prefix, iname);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        if (element == null)
        {
            return false;
        }

        if (getPrefix() != null)
        {
            // An empty prefix, printed as "|name", matches only elements with a null or empty
            // namespace URI.
            if (getPrefix().length() == 0)
            {
                return StringUtil.isNullOrEmpty(element.getNamespaceUri())
                        && StringUtil.equalsMode(element.getLocalName(), getName(), (short) 3);
            }

            if ("*".equals(getPrefix()))
            {
                return StringUtil.equalsMode(element.getLocalName(), getName(), (short) 3);
            }

            // Without an owner or stylesheet, or when the prefix is undeclared or maps to another
            // URI, a prefixed selector never matches, so setOwner must run before matching.
            if (getOwner() != null && getOwner().getStylesheet() != null)
            {
                String namespaceURI =
                        getOwner().getStylesheet().getNamespaces().lookup(getPrefix());

                if (namespaceURI != null)
                {
                    if (StringUtil.equals(namespaceURI, element.getNamespaceUri()))
                    {
                        return StringUtil.equalsMode(element.getLocalName(), getName(), (short) 3);
                    }
                }
            }

            return false;
        }

        // With no selector prefix, an element that has a prefix is compared by local name, so
        // svg:rect matches rect; an element without one is compared by node name.
        return StringUtil.equalsMode(element.getPrefix() == null ? element.getNodeName() : element.getLocalName(),
                getName(), (short) 3);
    }

    @Override
    public int getPriority()
    {
        return 4;
    }

    @Override
    public int getSpecificity()
    {
        return 1;
    }

    @Override
    public String toCss()
    {
        if (getPrefix() != null)
        {
            // Prefix svg and name rect give "svg|rect"; prefix "*" gives "*|rect".
            return StringUtil.format("{0}|{1}", getPrefix(), getName());
        }

        return getName();
    }
}
