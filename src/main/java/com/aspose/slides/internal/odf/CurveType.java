package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameTable;

/**
 * Converts the curve type names "none", "cubic-spline" and "b-spline" to integer codes and back
 * through a NameTable.
 */
public class CurveType
{
    private final static NameTable names = new NameTable(1, new String[]
                                                                {
                                                                     "none",
                                                                     "cubic-spline", "b-spline" });

    /**
     * An unrecognized name returns 0 rather than an index from the table.
     */
    public static int fromName(String name)
    {
        return names.contains(name) ? names.indexOf(name) : 0;
    }

    public static String toName(int value)
    {
        return names.nameOf(value);
    }

}
