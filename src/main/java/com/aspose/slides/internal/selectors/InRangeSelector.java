/*
 * Matches number-type form controls whose integer value lies within the min and max attributes; a
 * missing or unparsable bound leaves that side open, and a missing or unparsable value counts as
 * in range.
 */
package com.aspose.slides.internal.selectors;

import com.aspose.slides.internal.dom.GeometryFormulas;
import com.aspose.slides.ms.System.Int32Helper;

public class InRangeSelector extends PseudoClassSelector
{
    public InRangeSelector()
    {
        super("in-range");
    }

    @Override
    public boolean matches(GeometryFormulas element, String pseudoElement)
    {
        if (isFormControl(element) == false) return false;
        if (hasAttributeValue(element, "type", "number") == false) return false;
        if (element.hasAttribute("value") == false) return true;

        String valueString = element.getAttribute("value");
        // One array cell receives every tryParse result in turn, so each parsed value is read out
        // before the next parse overwrites it.
        int[] valueRef = new int[] { 0 };
        boolean shouldReturn = !Int32Helper.tryParse(valueString, valueRef);
        int value = valueRef[0];
        if (shouldReturn) return true;

        int min = Integer.MIN_VALUE;
        if (element.hasAttribute("min"))
        {
            boolean shouldReturn4 = Int32Helper.tryParse(element.getAttribute("min"), valueRef) == false;
            int minimum = valueRef[0];

            // A min of "abc" is ignored, keeping Integer.MIN_VALUE.
            if (shouldReturn4 == false) min = minimum;
        }

        int max = Integer.MAX_VALUE;
        if (element.hasAttribute("max"))
        {
            boolean shouldReturn6 = Int32Helper.tryParse(element.getAttribute("max"), valueRef) == false;
            int maximum = valueRef[0];

            if (shouldReturn6 == false) max = maximum;
        }

        // Bounds are inclusive: value 5 with min 1 and max 5 matches, and value 6 does not.
        return min <= value && value <= max;
    }
}
