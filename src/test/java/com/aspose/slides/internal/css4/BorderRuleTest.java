/*
 * Checks how BorderValue and StyleRule print, compare and report specificity, and that an unknown
 * style code is refused.
 */
package com.aspose.slides.internal.css4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing.ColorValue;
import org.junit.Test;

public class BorderRuleTest {

    @Test
    public void borderEqualityUsesStyleColourAndWidth() {
        BorderValue a = new BorderValue(0x1F, 2, ColorValue.fromArgb(0xFFFF0000));
        assertEquals("(dashed,#ff0000,2)", a.toString());
        assertEquals(a, new BorderValue(0x1F, 2, ColorValue.fromArgb(0xFFFF0000)));
        // Only the alpha differs here, 0x80 against 0xFF, and the values are unequal.
        assertNotEquals(a, new BorderValue(0x1F, 2, ColorValue.fromArgb(0x80FF0000)));
    }

    @Test
    public void collapsedRulePrintsItsModeAndClipsHalfItsWidth() {
        StyleRule outer = new StyleRule(0x24, 5, ColorValue.fromArgb(0x800000FF), StyleRule.collapseOuter, null);
        // An alpha below 0xFF is printed after the RGB digits.
        assertEquals("(dotted,#0000ff80,5,collapse-outer)", outer.toString());
        // Width 5 in collapse-outer mode gives 2, half rounded down; mode 0 gives 0.
        assertEquals(2, StyleRule.getSpecificity(outer));
        assertEquals(0, StyleRule.getSpecificity(new StyleRule(0x24, 5, ColorValue.fromArgb(0), 0, null)));
    }

    @Test(expected = ArgumentException.class)
    public void unknownBorderStyleIsRejected() {
        // Code 1 has no style name, so building or printing the value throws.
        new BorderValue(1, 1, ColorValue.fromArgb(0)).toString();
    }
}
