/*
 * Parses colours with SvgColor.parse and compares the ARGB value, with opacity scaled into the
 * alpha byte. The last tests cover AspectRatio and SvgAngle parsing in the same package.
 */
package com.aspose.slides.internal.svgtypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.drawing.Color;

import org.junit.Test;

/** Parsing an SVG paint colour: rgb(), #rrggbb, #rgb, keywords, system colours, none; and other SVG values. */
public class SvgColorTest
{
    private static int argb(String value, float opacity)
    {
        return SvgColor.parse(value, opacity).getColor().toArgb();
    }

    @Test
    public void rgbFunctionTakesNumbersAndPercentages()
    {
        // 100% maps to 255 and plain numbers are taken as they are: red FF, green 00, blue 10 =
        // 0x0A.
        assertEquals(0xFFFF000A, argb("rgb(100%, 0, 10)", 1));
        // the name is matched in any case, and so is it cut off
        assertEquals(0xFF010203, argb("RGB(1,2,3)", 1));
    }

    @Test
    public void hexFormsLongAndShort()
    {
        assertEquals(0xFF12AB3C, argb("#12ab3c", 1));
        // Each short digit is doubled, so #1a3 becomes 11 AA 33.
        assertEquals(0xFF11AA33, argb("#1a3", 1));
    }

    @Test
    public void keywordsInAnyCaseAndOpacityGivesAlpha()
    {
        // Spaces are trimmed; opacity 0.5 gives 0.5 * 255 = 127.5, and the expected alpha 0x7F is
        // 127.
        assertEquals(0x7FFF0000, argb(" Red ", 0.5f));
        assertEquals(0xFF6495ED, argb("cornflowerblue", 1));
    }

    @Test
    public void systemColourKeyword()
    {
        // The system colour ButtonFace is expected to resolve to F0F0F0.
        assertEquals(0xFFF0F0F0, argb("ButtonFace", 1));
    }

    @Test
    public void noneAndMalformedLeaveTheEmptyColour()
    {
        assertTrue(SvgColor.parse("none").getColor().isEmpty());
        // a missing component is swallowed while ParserSettings.ignoreErrors holds
        assertTrue(SvgColor.parse("rgb(1,2)").getColor().isEmpty());
    }

    @Test
    public void builtColourWritesHexDigits()
    {
        // The output is upper-case #RRGGBB with no alpha.
        assertEquals("#FF0A00", new SvgColor(Color.fromArgb(255, 255, 10, 0)).toString());
    }

    @Test
    public void aspectRatioAlignsAtTheBottomEdge()
    {
        // Without a meet or slice keyword, the default meet is written back.
        assertEquals("xMidYMax meet", AspectRatio.parse("xMidYMax").toString());
        assertEquals("xMaxYMax slice", AspectRatio.parse("xMaxYMax slice").toString());
    }

    @Test
    public void angleKeepsItsFraction()
    {
        // getValue returns the number in its own unit, 0.5, with the fraction intact.
        assertEquals(0.5f, SvgAngle.parseOrDefault("0.5grad", new SvgAngle()).getValue(), 0);
    }

    @Test
    public void angleWithoutUnitOrInDegreesIsDegrees()
    {
        assertEquals(45f, SvgAngle.parse("45").toDegrees(), 0);
        assertEquals(90f, SvgAngle.parse("90deg").toDegrees(), 0);
    }
}
