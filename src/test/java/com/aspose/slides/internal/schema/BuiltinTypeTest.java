package com.aspose.slides.internal.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.aspose.slides.ms.System.DateTime;

import org.junit.Test;

public class BuiltinTypeTest
{
    private static Object read(TypeInfo type, String text)
    {
        Object[] value = new Object[1];
        assertNull(type.tryParse(text, null, null, value));
        return value[0];
    }

    @Test
    public void languageCollapsesWhitespaceAndMustBeATag()
    {
        assertEquals("en-US", read(new XsdTypeCode(), " en-US \n"));
        Object[] value = new Object[1];
        assertNotNull(new XsdTypeCode().tryParse("en_US", null, null, value));
        assertNull(value[0]);
        assertEquals("en_US", read(new ChartBounds(), "en_US"));
    }

    @Test
    public void monthDayReadsTheLeapDayAndMovesZonedValuesToUtc()
    {
        NodeKindDefault monthDay = new NodeKindDefault();
        assertEquals(0, monthDay.compare(new DateTime(1904, 2, 29), read(monthDay, "--02-29")));
        assertEquals(0, monthDay.compare(new DateTime(1904, 12, 30, 23, 0, 0), read(monthDay, "--12-31+01:00")));
        assertNotNull(monthDay.tryParse("--02-30", null, null, new Object[1]));
        assertNotNull(monthDay.tryParse("2004-02-03", null, null, new Object[1]));
    }
}
