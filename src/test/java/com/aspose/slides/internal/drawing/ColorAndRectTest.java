/*
 * Tests the ARGB Color value type and the float rectangle GeometryMath. Color covers component
 * packing, HSL brightness, the empty colour and nullable conversions. GeometryMath covers edges,
 * rounding to an integer Rectangle, inflation and emptiness. Each test builds values directly and
 * checks them against hand-computed numbers.
 */
package com.aspose.slides.internal.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColorAndRectTest
{
	@Test
	public void argbComponentsAndBrightness()
	{
		// Alpha goes in the top byte, then red, green and blue, so components 0x80, 0x10, 0x20,
		// 0xF0 pack to 0x801020F0.
		Color c = Color.fromArgb(0x80, 0x10, 0x20, 0xF0);
		assertEquals(0x801020F0, c.toArgb());
		assertEquals(0x80, c.getA());
		assertEquals(0xF0, c.getBlue());
		// fromRgb fills in an opaque alpha of 0xFF.
		assertEquals(0xFF102030, Color.fromRgb(0x10, 0x20, 0x30).toArgb());
		// HSL lightness: (max + min) / 2 over 255.
		assertEquals((0xF0 + 0x10) / 510f, c.getBrightness(), 1e-6f);
		// The two-argument fromArgb replaces only the alpha and keeps the colour's red, green and
		// blue.
		assertEquals(0x7F1020F0, Color.fromArgb(0x7F, c).toArgb());
		// Each component must fit in a byte, so 256 is rejected.
		assertThrows(IllegalArgumentException.class, () -> Color.fromArgb(256, 0, 0, 0));
	}

	@Test
	public void emptyIsNotTransparentBlack()
	{
		assertTrue(Color.EMPTY.isEmpty());
		// Packed value 0 is transparent black, which is a real colour and does not equal EMPTY.
		assertNotEquals(Color.EMPTY, Color.fromArgb(0));
		// A copy of EMPTY is still empty, so converting it to a nullable ARGB gives null rather
		// than 0.
		assertNull(Color.toNullableArgb(Color.EMPTY.copy()));
		assertTrue(Color.fromNullableArgb(null).isEmpty());
		assertEquals(Color.fromArgb(5), Color.fromInteger(5));
	}

	@Test
	public void rectangleEdgesAndRounding()
	{
		// The rectangle is built from its edges: width 10.5 - 1.4 = 9.1, and the bottom stays 8.2.
		GeometryMath r = GeometryMath.fromLTRB(1.4f, 2.6f, 10.5f, 8.2f);
		assertEquals(9.1f, r.getWidth(), 1e-5f);
		assertEquals(8.2f, r.getBottom(), 1e-5f);
		// Each edge is rounded, so the width is right - left of the rounded edges.
		Rectangle whole = r.toRectangle();
		assertEquals(1, whole.getX());
		assertEquals(3, whole.getY());
		// The right edge 10.5 rounds to 11, so the width is 11 - 1 = 10; the bottom 8.2 rounds to
		// 8, so the height is 8 - 3 = 5.
		assertEquals(10, whole.getWidth());
		assertEquals(5, whole.getHeight());
		// Inflating by (1, 2) moves the left edge out from 1.4 to 0.4 and the bottom out from 8.2
		// to 10.2.
		r.inflate(1f, 2f);
		assertEquals(0.4f, r.getLeft(), 1e-5f);
		assertEquals(10.2f, r.getBottom(), 1e-5f);
		// A zero width alone makes the rectangle empty, even with a height of 5.
		assertTrue(new GeometryMath(0f, 0f, 0f, 5f).isEmpty());
		assertFalse(r.isEmpty());
	}
}
