/*
 * Maps the duration-unit names, seconds through years, to NameTable codes and back; parseUnit
 * returns the table index for a listed name and 0 otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class DurationUnit
{
    private final static NameTable unitNames = new NameTable(1, new String[] {"seconds" , "minutes" , "hours" , "days" , "months" , "quarters" , "years" });
    public static int parseUnit(String unit)
    {
        return unitNames.contains(unit)?unitNames.indexOf(unit):0;
    }
    public static String formatUnit(int unit)
    {
        return unitNames.nameOf(unit);
    }
}
