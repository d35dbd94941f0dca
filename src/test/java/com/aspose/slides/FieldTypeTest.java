/*
 * Checks that FieldType values compare and hash by their string, that the null-aware operators
 * treat two nulls as equal, and which types getAll holds.
 */
package com.aspose.slides;

import static org.junit.Assert.*;

import org.junit.Test;

public class FieldTypeTest
{
    @Test
    public void typesCompareByTheirString()
    {
        assertEquals(FieldType.getFooter(), new FieldType("footer"));
        assertEquals(FieldType.getFooter().hashCode(), new FieldType("footer").hashCode());
        assertFalse(FieldType.op_Equality(FieldType.getFooter(), FieldType.getHeader()));
    }

    @Test
    public void nullEqualsOnlyNull()
    {
        assertTrue(FieldType.op_Equality(null, null));
        assertFalse(FieldType.op_Equality(null, FieldType.getHeader()));
        assertTrue(FieldType.op_Inequality(FieldType.getHeader(), null));
    }

    @Test
    public void allListsOnlyTheDateTimeTypes()
    {
        // getAll holds 14 entries, datetime13 among them, but not the slide number type.
        assertEquals(14, FieldType.getAll().size());
        assertTrue(FieldType.getAll().containsItem(new FieldType("datetime13")));
        assertFalse(FieldType.getAll().containsItem(FieldType.getSlideNumber()));
    }
}
