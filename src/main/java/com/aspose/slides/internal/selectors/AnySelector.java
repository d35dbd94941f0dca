/*
 * Universal selector that matches every element whatever pseudo-element is asked for, and writes
 * itself back as StringUtil.ANY.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

public class AnySelector extends IdentifierSelector
{
    public AnySelector()
    {
        // No identifier is stored, since matches here never reads one.
        super(null);
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        return true;
    }

    @Override
    public String toCss()
    {
        return StringUtil.ANY;
    }
}
