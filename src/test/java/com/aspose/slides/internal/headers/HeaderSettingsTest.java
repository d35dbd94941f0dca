/*
 * Checks how HeaderSettings looks up a long value by name. The tests write straight into its
 * private table through reflection, then expect a case-insensitive match of the name first, the
 * "*" entry next, and 2 when neither is present. A child built from a parent copies the parent's
 * entries once, at construction.
 */
package com.aspose.slides.internal.headers;

import static org.junit.Assert.assertEquals;

import com.aspose.slides.Collections.Hashtable;
import java.lang.reflect.Field;
import org.junit.Test;

public class HeaderSettingsTest {

    /**
     * Reads the private "table" field by reflection, so the tests can set entries without any
     * public setter and see the same map that getLongValue reads.
     */
    private static Hashtable table(HeaderSettings settings) throws Exception {
        Field f = HeaderSettings.class.getDeclaredField("table");
        f.setAccessible(true);
        return (Hashtable) f.get(settings);
    }

    @Test
    public void namesIgnoreCaseThenWildcardThenDefault() throws Exception {
        HeaderSettings settings = new HeaderSettings(null);
        // The table is empty here, so the lookup falls through to the default of 2.
        assertEquals(2L, settings.getLongValue("Foo"));
        table(settings).set_Item("*", 7L);
        assertEquals(7L, settings.getLongValue("Foo"));
        table(settings).set_Item("foo", 5L);
        // "FOO" replaces "foo" instead of adding a key, so the table holds only "*" and one entry,
        // and the lookup of "Foo" returns 6.
        table(settings).set_Item("FOO", 6L);
        assertEquals(6L, settings.getLongValue("Foo"));
        assertEquals(2, table(settings).size());
    }

    @Test
    public void copiesParentEntriesOnlyFromHeaderSettings() throws Exception {
        HeaderSettings parent = new HeaderSettings(null);
        table(parent).set_Item("Foo", 3L);
        HeaderSettings child = new HeaderSettings(parent);
        table(parent).set_Item("Foo", 4L);
        // The parent's later change to 4 is not seen, because the child copied the entries when it
        // was built.
        assertEquals(3L, child.getLongValue("FOO"));
        // A parent that is not a HeaderSettings, here a String, gives no entries, so the default 2
        // is returned.
        assertEquals(2L, new HeaderSettings("Foo").getLongValue("Foo"));
        assertEquals(3L, ((Hashtable) table(child).deepClone()).get_Item("foo"));
    }
}
