/*
 * NameTableCache keeps the first table stored under a family name and ignores a later addTable for
 * that name; a name never added gives null.
 */
package com.aspose.slides.internal.opentype;

import static org.junit.Assert.*;

import org.junit.Test;

public class NameTableCacheTest {
    @Test
    public void firstTableOfFamilyIsKept() {
        NameTableCache cache = new NameTableCache();
        assertNull(cache.getTable("Arial"));
        cache.addTable("Arial", new String[] {"a"});
        FontTable first = cache.getTable("Arial");
        assertNotNull(first);
        cache.addTable("Arial", new String[] {"b"});
        assertSame(first, cache.getTable("Arial"));
    }
}
