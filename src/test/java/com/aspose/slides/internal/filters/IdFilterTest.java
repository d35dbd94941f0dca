/*
 * Checks that IdListFilter matches on the element header id and SyncIdFilter on the sync id. Each
 * pair of asserts swaps the two numbers to show that the other field is ignored.
 */
package com.aspose.slides.internal.filters;

import static org.junit.Assert.*;

import com.aspose.slides.internal.elements.Element;
import com.aspose.slides.internal.elements.ElementHeader;
import org.junit.Test;

public class IdFilterTest {
    private static Element element(int id, int syncId) {
        // The header id comes first and the sync id second.
        return new Element(new ElementHeader(id), syncId);
    }

    @Test
    public void idListKeepsOnlyElementsWhoseHeaderIdIsListed() {
        IdListFilter f = new IdListFilter(4, 9);
        assertTrue(f.accept(element(9, 1)));
        assertFalse(f.accept(element(1, 9)));
    }

    @Test
    public void syncIdKeepsOnlyElementsWhoseSyncIdIsListed() {
        SyncIdFilter f = new SyncIdFilter(7);
        assertTrue(f.accept(element(3, 7)));
        assertFalse(f.accept(element(7, 3)));
        // With no ids listed nothing passes, even when both fields hold 7.
        assertFalse(new SyncIdFilter().accept(element(7, 7)));
    }
}
