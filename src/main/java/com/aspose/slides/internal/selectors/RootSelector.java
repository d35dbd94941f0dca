package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;

/**
 * ":root": the document element, that is the element whose parent is the document node.
 */
public class RootSelector extends NamedSelector
{
    public RootSelector()
    {
        super("root");
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        return element.getParent() != null && element.getParent().getNodeType() == 9;
    }
}
