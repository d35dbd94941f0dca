/*
 * Parsing "1,234,567" as a long under style flag 0x40 with a default NumberFormatInfo drops the
 * comma separators and gives 1234567.
 */
package com.aspose.slides.internal.buffers;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.internal.globalization.NumberFormatInfo;
import org.junit.Test;

public class NumberParserTest
{
    @Test
    public void thousandsStyleSkipsGroupSeparators()
    {
        // 0x40 allows thousands separators
        assertEquals(1234567L, NumberParser.parseLongWithProvider("1,234,567", 0x40, new NumberFormatInfo()));
    }
}
