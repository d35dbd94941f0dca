/*
 * Maps the value-type names text and number to NameTable codes and back; parseValueType returns
 * the table index for a listed name and 0 otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class ValueType
{
    private final static NameTable valueTypeNames = new NameTable(1, new String[] {"text" , "number" });
    public static int parseValueType(String valueType)
    {
        return valueTypeNames.contains(valueType)?valueTypeNames.indexOf(valueType):0;
    }
    public static String formatValueType(int valueType)
    {
        return valueTypeNames.nameOf(valueType);
    }
}
