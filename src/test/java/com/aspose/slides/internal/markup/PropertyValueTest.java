package com.aspose.slides.internal.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PropertyValueTest
{
    @Test
    public void stringsStopAtTheirTerminatorAndBlobsSurviveTheStoredForm()
    {
        String[] text = {null};
        assertTrue(new PropertyValue("Hello").readString(text, 1251));
        assertEquals("Hello", text[0]);
        assertTrue(new PropertyValue("Hi", false).readString(text, 1251));
        assertEquals("Hi", text[0]);

        byte[] link = "http://base/\0".getBytes(StandardCharsets.UTF_16LE);
        byte[] stored = new byte[4 + link.length];
        BinaryUtil.writeInt(stored, link.length);
        System.arraycopy(link, 0, stored, 4, link.length);
        PropertyValue blob = new PropertyValue(new PropertyValue(new BlobValue(stored)).toBytes());
        BlobValue[] read = {null};
        assertTrue(blob.readBlob(read));
        assertEquals("http://base/", read[0].toString());
        assertFalse(blob.readString(text, 1251));
    }
}
