package com.aspose.slides.internal.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.TypeDescriptor;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

import org.junit.Test;

public class PrimitiveTypeConverterTest
{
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
        assertEquals("0.12345679", f.doubleToString(0.123456789));
        assertEquals("0.123456789", d.doubleToString(0.123456789));
        assertEquals((double) 0.1f, f.doubleFromString("0.1"), 0);
        assertEquals(0.1, d.doubleFromString("0.1"), 0);
    }

    @Test
    public void objectTargetGivesTheTypesValueClassAndTypedValuesConvertThroughTheirType()
    {
        BaseValueConverter f = converter(15, Float.class);
        assertEquals(2.5f, f.stringToTarget("2.5", BaseValueConverter.UNSPECIFIED_TYPE, null));
        TypedValue v = (TypedValue) f.objectToTarget("2.5", BaseValueConverter.VALUE_TYPE, null);
        assertSame(v, f.objectToTarget(v, BaseValueConverter.PRIMITIVE_VALUE_TYPE, null));
        assertEquals(2.5, v.getDouble(), 0);
        assertEquals(2.5f, f.objectToTarget(v, BaseValueConverter.FLOAT_TYPE, null));
        assertEquals("2.5", f.objectToString(v, null));
    }

    @Test(expected = InvalidCastException.class)
    public void otherTargetsAreRefused()
    {
        converter(16, Double.class).stringToTarget("1", TypeHelper.typeOf(Integer.class), null);
    }
}
