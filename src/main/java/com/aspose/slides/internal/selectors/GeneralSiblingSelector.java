package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.dom.Node;
import com.aspose.slides.ms.System.StringUtil;

/**
 * "a ~ b": the subject matches the right part and any preceding element sibling the left part.
 */
public class GeneralSiblingSelector extends CombinatorSelector
{
    public GeneralSiblingSelector(ISelector left, ISelector right)
    {
        super(left, right);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        if (!getRight().matches(element, pseudoElement))
        {
            return false;
        }

        for (Node node = element.getPreviousSibling(); node != null; node = node.getPreviousSibling())
        {
            // Siblings are tested with no pseudo-element; only the subject carries one.
            if (node.getNodeType() == 1 && getLeft().matches((GeometryFormulas)node, null))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getPriority()
    {
        return 12;
    }

    @Override
    public String toCss()
    {
        return StringUtil.concat(getLeft().toCss(), " ~ ", getRight().toCss());
    }
}
