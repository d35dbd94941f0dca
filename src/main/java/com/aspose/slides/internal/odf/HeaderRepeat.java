/*
 * Maps the header-repeat names to NameTable codes and back; parseRepeat returns the table index
 * for a listed name and 0 for any other name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class HeaderRepeat
{
    private final static NameTable repeatNames = new NameTable(1, new String[] {"none" , "row" , "column" , "both" });
    public static int parseRepeat(String repeat)
    {
        return repeatNames.contains(repeat)?repeatNames.indexOf(repeat):0;
    }
    public static String formatRepeat(int repeat)
    {
        return repeatNames.nameOf(repeat);
    }
}
