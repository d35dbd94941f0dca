/*
 * Matches input elements whose value satisfies their pattern attribute, tested with the library
 * Regex.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.StringUtil;

public class ValidSelector extends PseudoClassSelector
{
    public ValidSelector()
    {
        super("valid");
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        if (StringUtil.equalsMode("input", element.getName(), (short) 5) == false) return false;
        if (element.hasAttribute("pattern") == false) return false;

        String pattern = element.getAttribute("pattern");

        // A null or empty pattern never matches, so the selector needs a real pattern to apply.
        if (StringUtil.isNullOrEmpty(pattern)) return false;
        if (element.hasAttribute("value") == false) return true;

        String value = element.getAttribute("value");

        // A missing or empty value counts as valid, so the pattern is compiled only when there is
        // text to test.
        if (StringUtil.isNullOrEmpty(value)) return true;

        try
        {
            Regex regex = new Regex(pattern);
            return regex.match(value).isSuccess();
        }
        catch (RuntimeException exception)
        {
            // Any RuntimeException from compiling or matching the pattern makes the element count
            // as not valid.
            return false;
        }
    }
}
