/*
 * Maps the link-direction names between tables to NameTable codes and back; parseDirection returns
 * the table index for a listed name and 0 for any other name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class LinkDirection
{
    private final static NameTable directionNames = new NameTable(1, new String[] {"from-another-table" , "to-another-table" , "from-same-table" });
    public static int parseDirection(String direction)
    {
        return directionNames.contains(direction)?directionNames.indexOf(direction):0;
    }
    public static String formatDirection(int direction)
    {
        return directionNames.nameOf(direction);
    }
}
