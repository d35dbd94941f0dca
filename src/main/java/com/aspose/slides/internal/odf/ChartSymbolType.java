/*
 * Maps the fifteen chart symbol names, from "square" through "vertical-bar", to integer codes
 * through a NameTable, and maps codes back to names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameTable;

public class ChartSymbolType
{
    private final static NameTable names = new NameTable(1, new String[] {
                                                                             "square", "diamond",
                                                                             "arrow-down", "arrow-up", "arrow-right", "arrow-left",
                                                                             "bow-tie", "hourglass",
                                                                             "circle", "star",
                                                                             "x", "plus", "asterisk",
                                                                             "horizontal-bar", "vertical-bar" });

    /**
     * An unrecognized name, such as a misspelled symbol, maps to 0 rather than failing.
     */
    public static int fromName(String name)
    {
        return names.contains(name) ? names.indexOf(name) : 0;
    }

    /**
     * Looks the code up in the same table, so fromName and toName share one numbering.
     */
    public static String toName(int value)
    {
        return names.nameOf(value);
    }

}
