package com.aspose.slides.internal.binaryrecords;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PptLayerTest
{
    @Test
    public void fixedPointSplitsSignedHighWordAndFraction()
    {
        assertEquals(1.5f, new FixedPointValue(0x00018000L).getValue(), 0f);
        assertEquals(-0.5f, new FixedPointValue(0xFFFF8000L).getValue(), 0f);
    }
}
