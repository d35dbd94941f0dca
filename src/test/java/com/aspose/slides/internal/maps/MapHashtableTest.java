/*
 * Tests MapHashtable, a dictionary view over a java Map or over a Hashtable. Its enumerators throw
 * InvalidOperationException once the data changes, whether the change goes through the wrapper or
 * directly into a wrapped Hashtable. copyTo checks the start index and the room left in the target
 * array. Enumerators taken from one KeysCollection share a single position.
 */
package com.aspose.slides.internal.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.Collections.IDictionaryEnumerator;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.LinkedHashMap;

import org.junit.Test;

public class MapHashtableTest
{
    @Test
    public void enumeratorsFailOnceTheTableOrTheWrappedHashtableChanges()
    {
        // A LinkedHashMap keeps insertion order, which the key order checks rely on.
        MapHashtable overMap = new MapHashtable(new LinkedHashMap<Object, Object>());
        overMap.put("a", 1);
        IDictionaryEnumerator e = overMap.iterator();
        assertTrue(e.hasNext());
        e.next();
        assertEquals("a", e.getKey());
        // Adding a key after enumeration began makes the next hasNext throw.
        overMap.put("b", 2);
        assertFails(e);

        // over a Hashtable the wrapped table's own version counts: a change made to it directly
        Hashtable inner = new Hashtable();
        inner.set_Item("x", 1);
        MapHashtable overTable = new MapHashtable(inner);
        IDictionaryEnumerator f = overTable.iterator();
        // The change goes into the inner table, not through overTable, yet f still fails and
        // overTable reads the new value.
        inner.set_Item("y", 2);
        assertFails(f);
        assertEquals(2, overTable.get("y"));
    }

    @Test
    public void copyToChecksTheIndexAndTheRoomLeft()
    {
        MapHashtable table = new MapHashtable(new LinkedHashMap<Object, Object>());
        table.addItem("k1", "v1");
        table.addItem("k2", "v2");
        ArrayBase target = ArrayBase.wrapArray(new Object[3]);
        try {
            // A negative index is refused with ArgumentOutOfRangeException.
            table.copyTo(target, -1);
            fail();
        } catch (ArgumentOutOfRangeException expected) {
        }
        try {
            // From index 2, a three-slot array has one slot left for two entries, so
            // ArgumentException is thrown.
            table.copyTo(target, 2);
            fail();
        } catch (ArgumentException expected) {
        }
        // From index 1 the two entries fill slots 1 and 2, and the second entry lands in slot 2.
        table.copyTo(target, 1);
        assertEquals("k2", ((DictionaryEntry) target.getValue(2)).getKey());
        assertEquals("v2", ((DictionaryEntry) target.getValue(2)).getValue());
    }

    @Test
    public void keyEnumeratorsOfOneCollectionShareTheirPosition()
    {
        MapHashtable table = new MapHashtable(new LinkedHashMap<Object, Object>());
        table.put("k1", 1);
        table.put("k2", 2);
        KeysCollection keys = (KeysCollection) table.getKeys();
        IEnumerator first = keys.iterator();
        IEnumerator second = keys.iterator();
        assertEquals("k1", first.next());
        // second returns k2 because first already moved the shared position. Resetting second
        // rewinds first as well, so first returns k1 again.
        assertEquals("k2", second.next());
        second.reset();
        assertEquals("k1", first.next());
    }

    /**
     * Passes only if hasNext throws InvalidOperationException.
     */
    private static void assertFails(IDictionaryEnumerator e)
    {
        try {
            e.hasNext();
            fail("a changed table must stop the enumeration");
        } catch (InvalidOperationException expected) {
        }
    }
}
