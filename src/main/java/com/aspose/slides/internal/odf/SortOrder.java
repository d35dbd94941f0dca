/*
 * Maps the sort-order names to NameTable codes and back; parseSort returns the table index for a
 * listed name and 0 for any other name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class SortOrder
{
    private final static NameTable sortNames = new NameTable(1, new String[] {"none" , "unsorted" , "sort-ascending" });
    public static int parseSort(String sort)
    {
        return sortNames.contains(sort)?sortNames.indexOf(sort):0;
    }
    public static String formatSort(int sort)
    {
        return sortNames.nameOf(sort);
    }
}
