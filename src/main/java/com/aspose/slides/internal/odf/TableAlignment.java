/*
 * Maps the table alignment names, left, center, right and margins, to NameTable codes and back;
 * parseAlignment returns the table index for a listed name and 0 otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlio.NameTable;

public class TableAlignment
{
    private final static NameTable alignmentNames = new NameTable(1, new String[] {"left" , "center" , "right" , "margins" });
    public static int parseAlignment(String alignment)
    {
        return alignmentNames.contains(alignment)?alignmentNames.indexOf(alignment):0;
    }
    public static String formatAlignment(int alignment)
    {
        return alignmentNames.nameOf(alignment);
    }
}
