/*
 * Matches :empty, an element with no child node at all; any child node makes it fail.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;

public class EmptySelector extends NamedSelector
{
    public EmptySelector()
    {
        super("empty");
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        return element.getFirstChild() == null;
    }
}
