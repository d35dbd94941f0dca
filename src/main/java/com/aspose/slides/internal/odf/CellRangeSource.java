/*
 * Maps the cell-range source names to NameTable codes and back; parseSource returns the table
 * index for a listed name and 0 for any other name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class CellRangeSource
{
    private final static NameTable sourceNames = new NameTable(1, new String[] {"self" , "cell-range" });
    public static int parseSource(String source)
    {
        return sourceNames.contains(source)?sourceNames.indexOf(source):0;
    }
    public static String formatSource(int source)
    {
        return sourceNames.nameOf(source);
    }
}
