package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

public class DisplayUnit
{
    /**
     * Parsing and formatting share this one table, so a listed name that is parsed and then
     * formatted comes back unchanged.
     */
    private static final EnumNameTable displayUnitNames = new EnumNameTable(
        1,
        new String[]
        {
            "hundreds",
            "thousands",
            "tenThousands",
            "hundredThousands",
            "millions",
            "tenMillions",
            "hundredMillions",
            "billions",
            "trillions",
            "percentage"
        }
    );

    // <summary>
    // Parses a display unit attribute value.
    // 
    // </summary>
    // <param name="value">Attribute value.</param>
    // <returns>Display units, or 0 for an unknown value.</returns>
    public static int parseDisplayUnit(String value)
    {
        // contains is checked first so getValue is only given listed names. Any other string,
        // including an empty one, maps to 0.
        return displayUnitNames.containsName(value) ? displayUnitNames.valueOf(value) : 0;
    }

    // <summary>
    // Formats the display units.
    // 
    // </summary>
    // <param name="value">Display units.</param>
    // <returns>Attribute value.</returns>
    public static String formatDisplayUnit(int value)
    {
        return displayUnitNames.nameOf(value);
    }
}
