/*
 * Matches form controls whose indeterminate attribute, after StringUtil.normalize, equals "true"
 * or "1".
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.StringUtil;

public class IndeterminateSelector extends PseudoClassSelector
{
    public IndeterminateSelector()
    {
        super("indeterminate");
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        if (isFormControl(element) == false)
        {
            return false;
        }

        if (element.hasAttribute("indeterminate") == false)
        {
            return false;
        }

        String value = StringUtil.normalize(element.getAttribute("indeterminate"));

        // Any other value, such as "false", does not match, and the attribute must be present.
        return StringUtil.equals(value, "true") || StringUtil.equals(value, "1");
    }
}
