/*
 * Exercises the package's List, Dictionary, Stack, Queue and SortedDictionary, checking index
 * rules, failures on misuse, and the order in which each yields its items.
 */
package com.aspose.slides.Collections.Generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.KeyNotFoundException;

import org.junit.Test;

public class CollectionSemanticsTest
{
    @Test
    public void listKeepsOrderAndChecksIndexes()
    {
        List<String> list = new List<String>();
        list.addItem("b");
        list.addItem("d");
        // Inserting at 0 and then at 2 builds a, b, c, d, because an insert moves the item at that
        // index and all later ones one place right.
        list.insertItem(0, "a");
        list.insertItem(2, "c");
        assertEquals(4, list.size());
        assertEquals("c", list.get_Item(2));
        assertEquals(3, list.indexOf("d"));
        assertEquals(-1, list.indexOf("x"));
        // Takes two items starting at index 1, here b and c.
        List<String> range = list.getRange(1, 2);
        assertEquals("b", range.get_Item(0));
        assertEquals("c", range.get_Item(1));
        list.removeAt(0);
        assertEquals("b", list.get_Item(0));
        try
        {
            // After removeAt(0) three items remain, so index 3 is one past the end.
            list.get_Item(3);
            fail();
        }
        catch (ArgumentOutOfRangeException expected)
        {
            // the index past the end is refused
        }
    }

    @Test(expected = InvalidOperationException.class)
    public void enumeratingAChangedListFails()
    {
        List<Integer> list = new List<Integer>();
        list.addItem(1);
        list.addItem(2);
        // Adding while the for-each runs changes the list under its enumerator, so the next step
        // throws.
        for (Integer i : list)
            list.addItem(i);
    }

    @Test
    public void dictionaryAddsOnceReadsMissingKeysSafelyAndKeepsAddOrder()
    {
        Dictionary<String, Integer> d = new Dictionary<String, Integer>();
        d.addItem("z", 1);
        d.addItem("a", 2);
        try
        {
            d.addItem("z", 3);
            fail();
        }
        catch (ArgumentException expected)
        {
            // a key is added once; set_Item overwrites instead
        }
        d.set_Item("z", 5);
        assertEquals(Integer.valueOf(5), d.get_Item("z"));

        // The one-element array carries the result out: false and null for a missing key, true and
        // the value for a present one.
        Object[] out = new Object[1];
        assertFalse(d.tryGetValue("missing", out));
        assertNull(out[0]);
        assertTrue(d.tryGetValue("a", out));
        assertEquals(2, out[0]);
        try
        {
            d.get_Item("missing");
            fail();
        }
        catch (KeyNotFoundException expected)
        {
            // get_Item of a missing key throws, tryGetValue does not
        }

        // Keys come out in first-add order, z before a, even though z was later overwritten
        // through set_Item.
        StringBuilder order = new StringBuilder();
        for (KeyValuePair<String, Integer> pair : d)
            order.append(pair.getKey());
        assertEquals("za", order.toString());
        // removeItemByKey returns true when the key was present.
        assertTrue(d.removeItemByKey("z"));
        assertFalse(d.containsKey("z"));
    }

    @Test
    public void stackQueueAndSortedDictionaryOrders()
    {
        Stack<Integer> s = new Stack<Integer>();
        s.push(1);
        s.push(2);
        // Stack gives back the last pushed item, and the queue below the first enqueued.
        assertEquals(Integer.valueOf(2), s.pop());
        Queue<Integer> q = new Queue<Integer>();
        q.enqueue(1);
        q.enqueue(2);
        assertEquals(Integer.valueOf(1), q.dequeue());
        SortedDictionary<Integer, String> sd = new SortedDictionary<Integer, String>();
        sd.addItem(3, "c");
        sd.addItem(1, "a");
        sd.addItem(2, "b");
        StringBuilder values = new StringBuilder();
        // Keys were added as 3, 1, 2 but come out ascending.
        for (KeyValuePair<Integer, String> pair : sd)
            values.append(pair.getValue());
        assertEquals("abc", values.toString());
    }
}
