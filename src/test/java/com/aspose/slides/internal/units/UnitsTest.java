/*
 * Checks how values become millipoints, how numbers compare and round, which border styles drop
 * their width, how a colour filter treats its input, and how rotated page dimensions resolve when
 * sizes are indefinite. Every test reads and writes the one PropertyMap field. JUnit makes a new
 * instance of the class for each test method, so properties set in one test do not carry into the
 * next.
 */
package com.aspose.slides.internal.units;

import static org.junit.Assert.*;

import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.layout.LayoutContext;
import com.aspose.slides.internal.layout.PropertyMap;
import com.aspose.slides.internal.style.StyleContext;
import org.junit.Test;

public class UnitsTest {
    /**
     * The style context's "11in" and "8in" come back in the last test as 792000 and 576000
     * millipoints, since 11 × 72000 = 792000 and 8 × 72000 = 576000.
     */
    private final PropertyMap map = new PropertyMap(null, new LayoutContext(new StyleContext("11in", "8in")));

    @Test
    public void lengthsAreMillipoints() {
        // An inch is 72 points and a point is 1000 millipoints, so one inch is 72 × 1000 = 72000.
        assertEquals(72000, UnitValue.fromUnit(1, "in").toInt());
        // The third argument scales the pixel count: 2 × 1.5 = 3 points, which is 3000
        // millipoints.
        assertEquals(3000, UnitValue.of(2, "px", 1.5f).toInt());
        assertEquals(UnitValue.fromUnit(1, "pt"), UnitValue.fromMpt(1000));
        // An em has no fixed length in this map and comes out as 0.
        assertEquals(0, UnitValue.fromUnit(5, "em").toInt());
        // A pica is 12 points, so 1pc is 12000 millipoints; toString writes the number followed by
        // "mpt".
        assertEquals("12000mpt", new ConverterBase(1).compute(map, "1pc", null).toString());
        // A bare number with no unit is taken as points: "3" gives 3000.
        assertEquals(3000, ((UnitValue) new UnitBase.UnitBaseImpl(1).compute(map, "3", null)).toInt());
    }

    @Test
    public void wholeNumbersCompareAsInts() {
        // A double with no fractional part equals the int of the same value; 2.5 has a fraction,
        // so it does not equal 2.
        assertEquals(NumberValue.fromInt(2), NumberValue.fromDouble(2.0));
        assertNotEquals(NumberValue.fromInt(2), NumberValue.fromDouble(2.5));
    }

    @Test
    public void positiveIntRoundsHalfEvenAndFloorsAtOne() {
        NumberValue.PositiveIntConverter c = new NumberValue.PositiveIntConverter(1);
        // The rounding is half-to-even: 2.5 goes down to 2 and 3.5 goes up to 4.
        assertEquals(2, ((NumberValue) c.convert(NumberValue.fromDouble(2.5), map, null)).toInt());
        assertEquals(4, ((NumberValue) c.convert(NumberValue.fromDouble(3.5), map, null)).toInt());
        // Anything below one is raised to 1, so -3 becomes 1.
        assertEquals(1, ((NumberValue) c.convert(NumberValue.fromInt(-3), map, null)).toInt());
        // A tagged keyword passes through with its code 9 kept, and its numeric value reads as 0.
        MeasureValue auto = c.convert(TaggedValue.of(9, "auto"), map, null);
        assertEquals(9, auto.getCode());
        assertEquals(0, auto.toNumber().toInt());
    }

    @Test
    public void noneAndHiddenBordersHaveNoWidth() {
        // The three properties give a 2pt width, a red colour and a solid style; the asserts then
        // read that width back as 2000 millipoints.
        map.set(0x116, UnitValue.fromUnit(2, "pt"));
        map.set(0x118, TextValue.of(null, "#ff0000"));
        map.set(0x117, TaggedValue.of(133, "solid"));
        BorderOutline solid = BorderOutline.create(map);
        assertEquals(2000, solid.getWidth());
        // "#ff0000" turns into a fully opaque ARGB value, with alpha FF in front of the red
        // channel.
        assertEquals(0xFFFF0000, solid.getColor().toArgb());
        // Only the style changes here; the 2pt width stays set, yet "none" and "hidden" both
        // report a width of 0.
        map.set(0x117, TaggedValue.of(0x5F, "none"));
        assertEquals(0, BorderOutline.create(map).getWidth());
        map.set(0x117, TaggedValue.of(0x39, "hidden"));
        assertEquals(0, BorderOutline.create(map).getWidth());
    }

    @Test
    public void colourFilterKeepsNonColours() {
        TextValue.TextValueFilter f = new TextValue.TextValueFilter(1);
        MeasureValue number = NumberValue.fromInt(1);
        // A value that is not text comes back as the very same object.
        assertSame(number, f.convert(number, map, null));
        // A colour keyword is turned into upper-case hex, so "red" becomes "#FF0000".
        assertEquals("#FF0000", f.convert(TextValue.of(null, "red"), map, null).toString());
    }

    @Test
    public void indefinitePageComputesOneDimension() {
        // The same indefinite object goes into both page-size slots, so assertSame can tell when
        // it is handed back unchanged.
        MeasureValue indefinite = TaggedValue.of(0x40, "indefinite");
        map.set(0xB7, indefinite);
        map.set(0xBA, indefinite);
        map.set(0x10B, TaggedValue.of(79, "lr-tb"));
        map.set(0xC5, NumberValue.fromInt(0));
        // With rotation 0, slot 0xB7 hands the indefinite value straight back, while slot 0xBA is
        // computed as 576000, the context's 8in.
        assertSame(indefinite, new RotatedUnit(0xB7).adjust(0, map, true, true));
        assertEquals(576000, ((UnitValue) new RotatedUnit(0xBA).adjust(0, map, true, true)).toInt());
        // After a 90 degree rotation, slot 0xB7 is the computed one instead and gets 792000, the
        // 11in size.
        map.set(0xC5, NumberValue.fromInt(90));
        assertEquals(792000, ((UnitValue) new RotatedUnit(0xB7).adjust(0, map, true, true)).toInt());
        // Once the other slot holds the definite number 5, slot 0xB7 stays indefinite.
        map.set(0xBA, NumberValue.fromInt(5));
        assertSame(indefinite, new RotatedUnit(0xB7).adjust(0, map, true, true));
        // A new map over the same context has none of these properties set, and slot 0xB7 resolves
        // to 792000.
        assertEquals(792000, ((UnitValue) new RotatedUnit(0xB7).adjust(0, new PropertyMap(null, map.getContext()), true, true)).toInt());
    }
}
