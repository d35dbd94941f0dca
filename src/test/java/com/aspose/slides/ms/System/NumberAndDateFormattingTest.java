/*
 * Checks composite format strings, XML Schema text forms of numbers and booleans, and DateTime
 * patterns. Malformed input must throw FormatException.
 */
package com.aspose.slides.ms.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.System.Xml.NameValidator;

import org.junit.Test;

public class NumberAndDateFormattingTest
{
    @Test
    public void compositeFormatItems()
    {
        // F2 keeps two decimals and X4 writes hex padded to four digits. {2,5} right-aligns in
        // five columns, and doubled braces stand for literal ones.
        assertEquals("3.14|00FF|    7|{x}", StringUtil.format("{0:F2}|{1:X4}|{2,5}|{{x}}", 3.14159, 255, 7));
        // N2 adds group separators and rounds .891 to .89.
        assertEquals("1,234,567.89", StringUtil.format("{0:N2}", 1234567.891));
        // custom patterns round a midpoint away from zero
        assertEquals("2.3", StringUtil.format("{0:0.#}", 2.25));
        // D3 pads with leading zeros to three digits.
        assertEquals("007", StringUtil.format("{0:D3}", 7));
        assertEquals("a-b", StringUtil.format("{0}-{1}", "a", "b"));
    }

    @Test(expected = FormatException.class)
    public void missingArgumentIsAFormatException()
    {
        // Index 1 needs a second argument, but only index 0 is given.
        StringUtil.format("{1}", "only one");
    }

    @Test
    public void xmlSchemaNumbersAndBooleans()
    {
        // Very large values switch to exponent form.
        assertEquals("1E+20", NameValidator.formatDouble(1e20));
        // 0.1f widened to double would be 0.10000000149011612; the float form prints just "0.1".
        assertEquals("0.1", NameValidator.formatFloat(0.1f));
        assertEquals("-INF", NameValidator.formatDouble(Double.NEGATIVE_INFINITY));
        // The bits of -1 read as unsigned 32-bit give 4294967295. Parsing trims the spaces, and
        // the mask reads the int result unsigned.
        assertEquals("4294967295", NameValidator.formatUInt32(-1));
        assertEquals(4294967295L, NameValidator.parseUInt32(" 4294967295 ") & 0xFFFFFFFFL);
        // "1" counts as true, but "yes" is refused further down.
        assertTrue(NameValidator.parseBoolean("1"));
        assertFalse(NameValidator.parseBoolean("false"));
        assertEquals(2.5e-3, NameValidator.parseDouble("2.5E-3"), 0);
    }

    @Test(expected = FormatException.class)
    public void xmlBooleanRejectsOtherWords()
    {
        NameValidator.parseBoolean("yes");
    }

    @Test
    public void dateTimeCustomAndStandardPatterns()
    {
        DateTime d = new DateTime(2024, 3, 5, 14, 7, 9);
        assertEquals("2024-03-05 14:07:09", d.toString("yyyy-MM-dd HH:mm:ss"));
        // The standard pattern "s" gives the sortable form with a 'T' between date and time.
        assertEquals("2024-03-05T14:07:09", d.toString("s"));
        // ddd and MMM are abbreviated names, h is the 12-hour clock and tt is the AM/PM marker, so
        // hour 14 prints as 2 PM.
        assertEquals("Tue, Mar 5 2:07 PM", d.toString("ddd, MMM d h:mm tt"));
    }

    @Test
    public void textEndingInACommaAfterTheYearIsNoDate()
    {
        // The one-element array is how tryParse hands back its parsed value.
        DateTime[] result = { DateTime.MinValue };
        assertFalse(DateTime.tryParse("2024,", null, 0, result));
    }
}
