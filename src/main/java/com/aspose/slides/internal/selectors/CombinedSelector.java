/*
 * Pairs a base selector with a SelectorModifier: an element matches only when both match,
 * specificity is their sum, and the CSS text is the base text directly followed by the modifier
 * text.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.css.CssElement;
import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

public class CombinedSelector extends Selector
{
    private final ISelector base;
    private final SelectorModifier modifier;

    public CombinedSelector(ISelector ibase, SelectorModifier modifier)
    {
        this.base = ibase;
        this.modifier = modifier;
    }

    public final ISelector getBase()
    {
        return this.base;
    }

    @Override
    public void setOwner(CssElement value)
    {
        ((ModifierSelector)modifier).setOwner(value);
        ((Selector)base).setOwner(value);
        super.setOwner(value);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        return base.matches(element, pseudoElement) && modifier.matches(element, pseudoElement);
    }

    @Override
    public int getPriority()
    {
        // Priority 0, the same value CompoundSelector returns.
        return 0;
    }

    public final SelectorModifier getModifier()
    {
        return this.modifier;
    }

    @Override
    public int getSpecificity()
    {
        return getBase().getSpecificity() + getModifier().getSpecificity();
    }

    @Override
    public String toCss()
    {
        return StringUtil.concat(getBase().toCss(), getModifier().toCss());
    }
}
