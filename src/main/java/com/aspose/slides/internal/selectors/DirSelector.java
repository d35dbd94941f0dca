/*
 * Implements :dir() by resolving an element's direction from its own dir attribute or the nearest
 * ancestor's, then comparing it with the direction given at construction, which must be ltr, rtl
 * or auto.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class DirSelector extends PseudoClassSelector
{
    private String direction;

    public DirSelector(String rtlOrLtr)
    {
        // The stored name includes the opening parenthesis, which toCss relies on when closing it.
        super("dir(");

        // Any other value, including null, throws ArgumentException.
        if ("ltr".equals(rtlOrLtr) == false && "rtl".equals(rtlOrLtr) == false && "auto".equals(rtlOrLtr) == false)
        {
            throw new ArgumentException(rtlOrLtr);
        }

        this.direction = rtlOrLtr;
    }

    // Uses the element's own valid dir attribute, else inherits it from the parent element.
    private static String resolveDirection(GeometryFormulas element)
    {
        if (element.hasAttribute("dir"))
        {
            String value = element.getAttribute("dir");
            // An invalid value such as dir="up" is skipped, and the search continues at the
            // parent.
            if ("ltr".equals(value) || "rtl".equals(value) || "auto".equals(value))
            {
                return value;
            }
        }

        // Recursion stops at the first ancestor that is not an element node; if no element on the
        // way has a valid dir, the result is auto.
        if (element.getParent() != null && element.getParent().getNodeType() == 1)
        {
            return resolveDirection(TypeHelper.tryCast(element.getParent(),
                    GeometryFormulas.class));
        }

        return "auto";
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        String direction = resolveDirection(element);

        if (StringUtil.equals(direction, this.direction))
        {
            return true;
        }

        // An unresolved auto direction counts as ltr: :dir(ltr) matches an element with no dir
        // above it, while :dir(rtl) does not.
        return StringUtil.equals(direction, "auto") && StringUtil.equals(this.direction, "ltr");
    }

    @Override
    public String toCss()
    {
        // For rtl this yields ":dir(rtl)".
        return StringUtil.format(":{0}{1})", "dir(", direction);
    }
}
