/*
 * Checks that applyElementStyle reads an element's style attribute: italic sets the italic flag
 * and fill #ff0000 gives a fill paint with red 255 and paint mode 1.
 */
package com.aspose.slides.internal.css3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.svgdom.SvgElement;

import org.junit.Test;

public class CssTextStyleTest
{
    @Test
    public void inlineStyleDeclarationsAreApplied()
    {
        SvgElement element = new SvgElement();
        element.attributes.setValue("style", "font-style: italic; fill: #ff0000");
        CssTextStyle style = new CssTextStyle(null, null, null, null);
        style.applyElementStyle(element, null);

        assertTrue(style.italic);
        assertEquals(255, style.fillPaint.getR());
        assertEquals(1, style.paintMode);
    }
}
