/*
 * Child combinator "left > right": the element must match the right side, and its parent, which
 * must be an element node, must match the left side.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class ChildSelector extends CombinatorSelector
{
    public ChildSelector(ISelector selector1, ISelector selector2)
    {
        super(selector1, selector2);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        // tryCast yields null when the parent is not a GeometryFormulas, and such elements never
        // match.
        GeometryFormulas parentElement =
                TypeHelper.tryCast(element.getParent(), GeometryFormulas.class);

        // The parent checks run before either selector; the left side is matched with no
        // pseudo-element.
        return parentElement != null && parentElement.getNodeType() == 1 &&
                getLeft().matches(parentElement, null) && getRight().matches(element, pseudoElement);
    }

    @Override
    public int getPriority()
    {
        return 11;
    }

    @Override
    public String toCss()
    {
        return StringUtil.concat(getLeft().toCss(), " > ", getRight().toCss());
    }
}
