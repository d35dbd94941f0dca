/*
 * Unit checks for assorted schema model classes. They cover how a ContentGroup decides emptiness,
 * how DelegatingListener passes an event to each handler of a SchemaEventSource, and how a
 * PrimitiveTypeConverter reads, writes and casts float and double values. They also cover how
 * language and month-day values are read, and when QualifiedName instances compare equal.
 * converter wraps a minimal SimpleTypeInfo, whose only meaningful answers are the type code, the
 * value class and the converter factory, in a ConversionContext and takes the converter from it.
 */
package com.aspose.slides.internal.schema;

import static org.junit.Assert.*;

import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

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
        // A maxOccurs of zero makes the group empty again, even though it still holds a member.
        all.setMaxOccurs(Decimal.Zero);
        assertTrue(all.isEmpty());
    }

    @Test
    public void listenerPassesEachEventToEveryHandlerInOrder()
    {
        final StringBuilder seen = new StringBuilder();
        SchemaEventSource source = new SchemaEventSource();
        // Each handler prefixes the message with its own tag, so the order of the tags in seen
        // shows the order of the calls.
        for (final String tag : new String[] {"1", "2"})
            source.add(new ValidationEventHandler()
            {
                public void invoke(Object sender, ValidationEventArgs args) { seen.append(tag).append(args.getMessage()); }
            });
        // The listener gets a null sender, and the expected 1x2x shows that each handler ran once,
        // in the order it was added.
        new DelegatingListener(source).invoke(null, new ValidationEventArgs("x", ValidationEventArgs.ERROR));
        assertEquals("1x2x", seen.toString());
    }

    /** A float (code 15) or double (16) schema type whose converter is PrimitiveTypeConverter. */
    private static BaseValueConverter converter(final int code, final Class<?> valueClass)
    {
        return (BaseValueConverter) new ConversionContext(new SimpleTypeInfo()
        {
            public int getTypeId() { return 0; }
            public ValueConverter createConverter(ConversionContext c) { return PrimitiveTypeConverter.create(c); }
            public ShapePathBuilder getValidator() { return null; }
            public TypeDescriptor getType() { return TypeHelper.typeOf(valueClass); }
            public TypeDescriptor getArrayType() { return null; }
            public RuntimeException tryParse(String v, NameTable n, NamespaceResolver r, Object[] o) { return null; }
            public int compare(Object l, Object r) { return 0; }
            public int getTypeCode() { return code; }
        }).getConverter();
    }

    @Test
    public void floatTypeReadsAndWritesAtSinglePrecision()
    {
        BaseValueConverter f = converter(15, Float.class), d = converter(16, Double.class);
        // For float, 0.123456789 is rounded to single precision before printing, leaving eight
        // significant digits, while double keeps all nine.
        assertEquals("0.12345679", f.doubleToString(0.123456789));
        assertEquals("0.123456789", d.doubleToString(0.123456789));
        // The float converter returns the widened value of 0.1f rather than 0.1, and the zero
        // delta demands an exact match.
        assertEquals((double) 0.1f, f.doubleFromString("0.1"), 0);
        assertEquals(0.1, d.doubleFromString("0.1"), 0);
    }

    @Test
    public void objectTargetGivesTheTypesValueClassAndTypedValuesConvertThroughTheirType()
    {
        BaseValueConverter f = converter(15, Float.class);
        // An unspecified target yields a Float, the value class this type reports.
        assertEquals(2.5f, f.stringToTarget("2.5", BaseValueConverter.UNSPECIFIED_TYPE, null));
        // Asking for the value type wraps the string in a TypedValue, and asking for the primitive
        // value type hands an existing TypedValue back as the same object.
        TypedValue v = (TypedValue) f.objectToTarget("2.5", BaseValueConverter.VALUE_TYPE, null);
        assertSame(v, f.objectToTarget(v, BaseValueConverter.PRIMITIVE_VALUE_TYPE, null));
        assertEquals(2.5, v.getDouble(), 0);
        assertEquals(2.5f, f.objectToTarget(v, BaseValueConverter.FLOAT_TYPE, null));
        assertEquals("2.5", f.objectToString(v, null));
        // Integer is not a class this float type produces, so the cast fails with
        // InvalidCastException.
        try { f.stringToTarget("1", TypeHelper.typeOf(Integer.class), null); fail(); } catch (InvalidCastException expected) { }
    }

    @Test
    public void documentationLanguageIsACollapsedLanguageTag()
    {
        // The surrounding spaces and newline are collapsed, so this call must not throw.
        new LanguageAttribute().setLanguage(" de-CH \n");
        // ChartBounds.parseValue returns the underscore form as given, while setLanguage rejects
        // that same text.
        assertEquals("de_CH", new ChartBounds().parseValue("de_CH", null, null));
        try { new LanguageAttribute().setLanguage("de_CH"); fail(); } catch (XmlSchemaException expected) { }
    }

    @Test
    public void monthDayReadsTheLeapDayAndMovesZonedValuesToUtc()
    {
        NodeKindDefault monthDay = new NodeKindDefault();
        // A month-day is read into 1904, a leap year, so 29 February is accepted.
        assertEquals(0, monthDay.compare(new DateTime(1904, 2, 29), monthDay.parseValue("--02-29", null, null)));
        // The +01:00 offset is moved back one hour to UTC, landing at 23:00 on 30 December.
        assertEquals(0, monthDay.compare(new DateTime(1904, 12, 30, 23, 0, 0), monthDay.parseValue("--12-31+01:00", null, null)));
        // 30 February is rejected, and so is a full date, which is not in month-day form.
        assertNotNull(monthDay.tryParse("--02-30", null, null, new Object[1]));
        assertNotNull(monthDay.tryParse("2004-02-03", null, null, new Object[1]));
    }
    @Test
    public void qualifiedNameTakesItsSchemaIntoIdentityOnlyWithoutASourceAddress()
    {
        // Neither schema has a base address yet, so equal namespaces from different schemas differ
        // and only names tied to the same schema are equal.
        XsdSchema a = new XsdSchema(null), b = new XsdSchema(null);
        assertNotEquals(new QualifiedName("urn:x", a), new QualifiedName("urn:x", b));
        assertEquals(new QualifiedName("urn:x", a), new QualifiedName("urn:x", a));
        // Once both schemas share one base address, names with equal namespaces compare equal and
        // hash alike across the two schemas.
        a.baseUri = b.baseUri = "http://zip/a.xsd";
        assertEquals(new QualifiedName("urn:x", a), new QualifiedName("urn:x", b));
        assertEquals(new QualifiedName("urn:x", a).hashCode(), new QualifiedName("urn:x", b).hashCode());
    }
}
