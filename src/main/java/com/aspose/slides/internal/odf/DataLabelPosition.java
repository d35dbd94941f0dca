package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class DataLabelPosition
{
    /**
     * Parsing and formatting share this one table, so a listed name that is parsed and then
     * formatted comes back unchanged.
     */
    private static final EnumNameTable labelPositionNames = new EnumNameTable(
        1,
        new String[]
        {
            "bestFit",
            "b",
            "ctr",
            "inBase",
            "inEnd",
            "l",
            "outEnd",
            "r",
            "t"
        }
    );

    // <summary>
    // Parses a data label position attribute value.
    // 
    // </summary>
    // <param name="value">Attribute value.</param>
    // <returns>Data label position, or 0 for an unknown value.</returns>
    public static int parseLabelPosition(String value)
    {
        // contains is checked first so getValue is only given listed names. Any other string maps
        // to 0.
        return labelPositionNames.containsName(value)
                ? labelPositionNames.valueOf(value)
                : 0;
    }

    // <summary>
    // Formats a data label position to the attribute representation.
    // 
    // </summary>
    // <param name="value">Data label position.</param>
    // <returns>Attribute value.</returns>
    public static String formatLabelPosition(int value)
    {
        return labelPositionNames.nameOf(value);
    }
}
