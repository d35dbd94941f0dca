/*
 * Base for selectors built from two operands: it holds the left and right selectors, sums their
 * specificities, and passes an owner down to both.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.css.CssElement;

public abstract class BinarySelector extends Selector
{
    private ISelector left;
    private ISelector right;

    protected BinarySelector(ISelector left, ISelector right)
    {
        this.left = left;
        this.right = right;
    }

    protected final ISelector getLeft()
    {
        return this.left;
    }

    @Override
    public void setOwner(CssElement value)
    {
        // Both operands are cast to Selector, so each must be a Selector and not only an
        // ISelector, or setOwner throws ClassCastException.
        super.setOwner(value);

        ((Selector)getLeft()).setOwner(value);
        ((Selector)getRight()).setOwner(value);
    }

    protected final ISelector getRight()
    {
        return this.right;
    }

    @Override
    public int getSpecificity()
    {
        return getLeft().getSpecificity() + getRight().getSpecificity();
    }
}
