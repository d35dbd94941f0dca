/*
 * Converts between the mode names "none", "in" and "out" and their byte codes, with parse and
 * format both looking up one shared EnumNameTable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class ModeConverter {
    private static final EnumNameTable modeTable = new EnumNameTable(
            new String[] { "none", "in", "out" });

    public static byte parse( String value )
    {
        return (byte) modeTable.valueOf(value);
    }

    public static String format( byte value )
    {
        return modeTable.nameOf( value);
    }
}
