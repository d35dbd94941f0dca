/*
 * Matches form elements that carry a disabled attribute equal to "disabled" under comparison mode
 * 5.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

public class DisabledSelector extends PseudoClassSelector
{
    public DisabledSelector()
    {
        super("disabled");
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        // Elements whose node name is not in FormElements.ELEMENTS never match, even with a
        // disabled attribute.
        if (PseudoClassSelector.FormElements.ELEMENTS.contains(element.getNodeName()) == false)
        {
            return false;
        }

        if (element.hasAttribute("disabled") == false)
        {
            return false;
        }

        // An attribute with another value, for example disabled="true", fails here.
        return StringUtil.equalsMode("disabled", element.getAttribute("disabled"), (short) 5);
    }
}
