package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

/**
 * "a, b": matches an element that either part matches.
 */
public class GroupSelector extends BinarySelector
{
    public GroupSelector(ISelector left, ISelector right)
    {
        super(left, right);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        return getLeft().matches(element, pseudoElement) || getRight().matches(element, pseudoElement);
    }

    @Override
    public int getPriority()
    {
        return 0;
    }

    @Override
    public int getSpecificity()
    {
        // The parts are alternatives, so the group counts as its most specific part.
        return Math.max(getLeft().getSpecificity(), getRight().getSpecificity());
    }

    @Override
    public String toCss()
    {
        return StringUtil.concat(getLeft().toCss(), ", ", getRight().toCss());
    }
}
