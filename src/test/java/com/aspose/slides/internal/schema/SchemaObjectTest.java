package com.aspose.slides.internal.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.Xml.QName;

import org.junit.Test;

public class SchemaObjectTest
{
    @Test
    public void allGroupIsEmptyWithoutMembersOrWhenItMayNotOccur()
    {
        ContentGroup all = new ContentGroup();
        assertTrue(all.isEmpty());
        all.getMembers().add(new SchemaElement());
        assertFalse(all.isEmpty());
        all.setMaxOccurs(Decimal.Zero);
        assertTrue(all.isEmpty());
    }

    @Test
    public void copyIsShallowAndNullBaseNameIsEmpty()
    {
        SchemaElement parent = new SchemaElement();
        SchemaElement e = new SchemaElement();
        e.setParent(parent);
        e.setRawValue("a:b");
        e.setValue("id1");
        SchemaElement c = (SchemaElement) e.copy();
        assertNotSame(e, c);
        assertSame(parent, c.getParent());
        assertEquals("a:b", c.getNameAttribute());
        assertEquals("id1", c.getId());
        SchemaDeclaration d = new SchemaDeclaration();
        d.setUsage(null);
        assertSame(QName.EMPTY, d.getUsage());
    }

    @Test
    public void listenerPassesEachEventToEveryHandlerInOrder()
    {
        final StringBuilder seen = new StringBuilder();
        SchemaEventSource source = new SchemaEventSource();
        for (final String tag : new String[] {"1", "2"})
            source.add(new ValidationEventHandler()
            {
                @Override
                public void invoke(Object sender, ValidationEventArgs args)
                {
                    seen.append(tag).append(args.getMessage());
                }
            });
        new DelegatingListener(source).invoke(null, new ValidationEventArgs("x", ValidationEventArgs.ERROR));
        assertEquals("1x2x", seen.toString());
    }
}
