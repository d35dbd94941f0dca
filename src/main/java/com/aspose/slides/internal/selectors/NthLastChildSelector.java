/*
 * Provides :nth-last-child(), counting every element sibling after the element so that the last
 * one has index 1.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.nth.NthExpression;

public class NthLastChildSelector extends NthChildSelector
{
    public NthLastChildSelector(NthExpression argument)
    {
        super(argument, "nth-last-child(", false, true);
    }
}
