package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.css.CssElement;
import com.aspose.slides.internal.dom.GeometryFormulas;

public abstract class Selector implements ISelector
{
    /**
     * Null until setOwner is called. Composite selectors override setOwner to pass the owner down
     * to their parts.
     */
    private CssElement owner;

    protected final CssElement getOwner()
    {
        return this.owner;
    }

    public void setOwner(CssElement value)
    {
        this.owner = value;
    }

    @Override
    public abstract boolean matches(GeometryFormulas element, String pseudoElement);

    public abstract int getPriority();

    @Override
    public abstract int getSpecificity();
    
    /**
     * AttributeSelector overrides this to return true.
     */
    public boolean isTerminal() { return false; }

    @Override
    public abstract String toCss();
}
