/*
 * Round-trip tests through byte forms. They cover a single PropertyValue holding a string or a
 * blob, a PropertySetStream with named entries that can be removed, and a NamedItemList of typed
 * hyperlink items.
 */
package com.aspose.slides.internal.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.io.MemoryStream;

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
        // The second constructor argument selects another string form, which still reads back
        // unchanged.
        assertTrue(new PropertyValue("Hi", false).readString(text, 1251));
        assertEquals("Hi", text[0]);

        // The stored blob is a 4-byte length followed by the bytes. Here that is 13 UTF-16 units,
        // or 26 bytes, the last two being the terminator.
        byte[] link = "http://base/\0".getBytes(StandardCharsets.UTF_16LE);
        byte[] stored = new byte[4 + link.length];
        BinaryUtil.writeInt(stored, link.length);
        System.arraycopy(link, 0, stored, 4, link.length);
        // The blob goes through a PropertyValue's toBytes and back, so readBlob works on the
        // stored form.
        PropertyValue blob = new PropertyValue(new PropertyValue(new BlobValue(stored)).toBytes());
        BlobValue[] read = {null};
        assertTrue(blob.readBlob(read));
        // The terminator is not part of the text read back.
        assertEquals("http://base/", read[0].toString());
        // A blob value is not read as a string.
        assertFalse(blob.readString(text, 1251));
    }

    @Test
    public void namedPropertiesSurviveTheSectionsStoredForm()
    {
        PropertySetStream set = new PropertySetStream();
        set.setNamedEntry("Client", new PropertyValue("Zo\u00eb"));
        set.setNamedEntry("Pages", new PropertyValue(12));
        // Pages is removed before saving, so the re-read set has no such entry.
        set.removeName("Pages");
        set.setNamedEntry("Slides", new PropertyValue(7));
        PropertySetStream read = new PropertySetStream(new MemoryStream(set.toBytes()), 0, 1);
        String[] text = {null};
        assertTrue(read.getStringByName("Client", text));
        // The non-ASCII character survives the save and the re-read.
        assertEquals("Zo\u00eb", text[0]);
        int[] number = {0};
        assertTrue(read.getIntByName("Slides", number));
        assertEquals(7, number[0]);
        assertFalse(read.getIntByName("Pages", number));
    }

    @Test
    public void hyperlinkItemsSurviveTheirStoredForm()
    {
        NamedItemList list = new NamedItemList();
        list.getItems().addItem(new ItemEntry(1, "Slide 2"));
        list.getItems().addItem(new ItemEntry(2, "http://a/#b"));
        // The list goes through bytes and a PropertyValue, and keeps both items in order with
        // their types.
        NamedItemList read = new NamedItemList(new PropertyValue(list.toBytes()));
        assertEquals(2, read.getItems().size());
        assertEquals(1, read.getItems().get_Item(0).getType());
        assertEquals("Slide 2", read.getItems().get_Item(0).getName());
        assertEquals(2, read.getItems().get_Item(1).getType());
        assertEquals("http://a/#b", read.getItems().get_Item(1).getName());
    }
}
