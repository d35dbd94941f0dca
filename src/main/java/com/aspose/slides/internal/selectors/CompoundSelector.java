/*
 * Chains two selectors that must both match the same element, adding their specificities and
 * concatenating their CSS text with nothing in between.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.css.CssElement;
import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

public class CompoundSelector extends Selector
{
    private Selector left;
    private Selector right;

    public CompoundSelector(Selector left, Selector right)
    {
        this.left = left;
        this.right = right;
    }

    @Override
    public void setOwner(CssElement value)
    {
        // Only the two parts receive the owner; this selector's own owner field is left unchanged.
        left.setOwner(value);
        right.setOwner(value);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        // Both parts get the same pseudo-element, and the right part is not evaluated when the
        // left fails.
        return left.matches(element, pseudoElement) && right.matches(element, pseudoElement);
    }

    @Override
    public int getPriority()
    {
        return 0;
    }

    @Override
    public int getSpecificity()
    {
        return left.getSpecificity() + right.getSpecificity();
    }
    
    @Override
    public boolean isTerminal()
    {
        // Terminal status comes from the right part alone, so a compound ending in an
        // AttributeSelector is terminal.
        return right.isTerminal();
    }

    @Override
    public String toCss()
    {
        return StringUtil.concat(left.toCss(), right.toCss());
    }
}
