/*
 * Matches an element when the right-hand selector matches it and the left-hand selector matches
 * the element sibling directly before it, skipping non-element nodes in between; it prints as
 * "left + right".
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.ms.System.StringUtil;

public class AdjacentSiblingSelector extends BinarySelector
{
    public AdjacentSiblingSelector(ISelector alpha, ISelector beta)
    {
        super(alpha, beta);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        Node node = element;

        // The right side is tested first, so the sibling walk runs only for elements that could
        // match at all.
        if (!getRight().matches(element, pseudoElement))
        {
            return false;
        }

        // Find the nearest preceding element sibling.
        do
        {
            node = node.getPreviousSibling();

            if (node == null)
            {
                return false;
            }
        }
        while (node.getNodeType() != 1);

        // No pseudo-element is passed on, so the left side is matched as a plain element.
        return getLeft().matches((GeometryFormulas)node, null);
    }

    @Override
    public int getPriority()
    {
        return 12;
    }

    @Override
    public String toCss()
    {
        return StringUtil.concat(getLeft().toCss(), " + ", getRight().toCss());
    }
}
