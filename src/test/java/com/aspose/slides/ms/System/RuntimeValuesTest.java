/*
 * Checks GUID text and byte layouts, culture-dependent number symbols, regex replacement,
 * byte-level array copies, conversions to signed and unsigned bytes, and array creation through a
 * registered factory.
 */
package com.aspose.slides.ms.System;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.regex.Regex;

import java.util.Locale;

import org.junit.Test;

public class RuntimeValuesTest
{
    @Test
    public void guidTextAndBytesRoundTrip()
    {
        // Braces are accepted on input. The default text form is lower case with no braces, and
        // "B" adds the braces.
        Guid g = new Guid("{00112233-4455-6677-8899-AABBCCDDEEFF}");
        assertEquals("00112233-4455-6677-8899-aabbccddeeff", g.toString());
        assertEquals("{00112233-4455-6677-8899-aabbccddeeff}", g.toString("B"));
        // the first three groups are stored least significant byte first
        byte[] bytes = g.toByteArray();
        // 00112233 is stored as 33 22 11 00, 4455 as 55 44 and 6677 as 77 66.
        assertArrayEquals(new byte[] { 0x33, 0x22, 0x11, 0x00, 0x55, 0x44, 0x77, 0x66 }, java.util.Arrays.copyOf(bytes, 8));
        assertTrue(Guid.isEqual(g, new Guid(bytes)));
        // The digits-only form, with no dashes or braces, parses too.
        assertTrue(Guid.isEqual(Guid.Empty, new Guid("00000000000000000000000000000000")));
    }

    @Test
    public void numbersTakeTheCultureSymbolsWhenOneIsGiven()
    {
        CultureHelper german = CultureHelper.fromLocale(Locale.GERMANY);
        // The German culture uses '.' to group digits and ',' for decimals; the invariant culture
        // swaps them.
        assertEquals("1.234,50", StringUtil.format(german, "{0:N2}", 1234.5));
        assertEquals("1,234.50", StringUtil.format(CultureHelper.getInvariantCulture(), "{0:N2}", 1234.5));
    }

    @Test
    public void regexReplacementKeepsBackslashesAndExpandsGroups()
    {
        // The backslash in the input passes through unchanged, and $1 is replaced with the
        // captured "x".
        assertEquals("a\\b-[x]", Regex.replace("a\\b-x", "(x)", "[$1]"));
        // $& stands for the whole match.
        assertEquals("<ab>", Regex.replace("ab", "ab", "<$&>"));
        assertTrue(new Regex("^\\s*([a-zA-Z]+)(\\d+)\\s*$").match(" AB12 ").isSuccess());
    }

    @Test
    public void blockCopyMovesBytesOfNumbersLittleEndian()
    {
        // In little-endian order 0x04030201 becomes bytes 01 02 03 04, and -1 becomes four 0xFF
        // bytes, which makes 8 bytes in total.
        int[] values = { 0x04030201, -1 };
        byte[] bytes = new byte[8];
        BufferUtils.blockCopy(ArrayBase.wrapArray(values), 0, ArrayBase.wrapArray(bytes), 0, 8);
        assertArrayEquals(new byte[] { 1, 2, 3, 4, -1, -1, -1, -1 }, bytes);
        short[] shorts = new short[2];
        // offsets count bytes: two bytes from the middle of the first int
        BufferUtils.blockCopy(ArrayBase.wrapArray(bytes), 1, ArrayBase.wrapArray(shorts), 2, 2);
        assertArrayEquals(new short[] { 0, 0x0302 }, shorts);
    }

    @Test
    public void boxedIntegerConvertsToASignedByte()
    {
        Object value = Integer.valueOf(-5);
        assertEquals(-5, Convert.toSByte(value));
    }

    @Test
    public void negativeTextConvertsToASignedByte()
    {
        assertEquals(-5, Convert.toSByte("-5"));
    }

    @Test
    public void boxedIntegerConvertsToAnUnsignedByte()
    {
        Object value = Integer.valueOf(200);
        // Java bytes are signed, so 200 is stored as -56, and the mask turns it back into 200.
        assertEquals(200, Convert.toByte(value) & 0xff);
    }

    /**
     * The default value of 7 shows that each slot was filled by the factory.
     */
    static final class Cell
    {
        int value = 7;
    }

    @Test
    public void arraysOfATypeWithAFactoryStartWithOneInstancePerSlot()
    {
        // Before a factory is registered, each slot starts as null.
        assertEquals(null, ArrayBase.createInstance(com.aspose.slides.internal.runtime.TypeHelper.typeOf(Cell.class), 2).getValue(0));
        com.aspose.slides.internal.runtime.TypeHelper.registerFactory(Cell.class, new com.aspose.slides.internal.runtime.ObjectFactory()
        {
            @Override
            public Object create()
            {
                return new Cell();
            }
        });
        Cell[] cells = (Cell[]) ArrayBase.unwrap(ArrayBase.createInstance(com.aspose.slides.internal.runtime.TypeHelper.typeOf(Cell.class), 2));
        assertEquals(7, cells[0].value);
        // Each slot gets its own instance.
        assertTrue(cells[0] != cells[1]);
    }
}
