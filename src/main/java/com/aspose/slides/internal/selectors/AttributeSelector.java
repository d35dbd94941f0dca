/*
 * Matching ignores the element and compares only the stored name with the requested
 * pseudo-element, and the selector serializes as ":" followed by that name.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

public class AttributeSelector extends QualifiedSelector
{
    public AttributeSelector(String prefix, String iname)
    {
        super(prefix, iname);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        return StringUtil.equalsMode(getName(), pseudoElement, (short) 3);
    }

    @Override
    public int getPriority()
    {
        return 9;
    }

    @Override
    public int getSpecificity()
    {
        // 0x03E8 is 1000, far above the 1 that a TypeSelector adds to a specificity sum.
        return 0x03E8;
    }

    @Override
    public boolean isTerminal()
    {
        // Marks this selector as terminal; a CompoundSelector reports terminal when its right part
        // is.
        return true;
    }

    @Override
    public String toCss()
    {
        return StringUtil.concat(":", getName());
    }
}
