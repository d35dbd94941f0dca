/*
 * Matches :last-child: an element whose parent is an element node and which has no element sibling
 * after it.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.dom.Node;

public class LastChildSelector extends NamedSelector
{
    public LastChildSelector()
    {
        super("last-child");
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        Node node = element;

        // An element without an element parent never matches.
        if (element.getParent() == null || element.getParent().getNodeType() != 1)
        {
            return false;
        }

        // Matches only when no element sibling follows.
        do
        {
            node = node.getNextSibling();
            // Non-element siblings after the element are passed over, so trailing text does not
            // stop a match.
            if (node == null) return true;
        }
        while (node.getNodeType() != 1);

        return false;
    }
}
