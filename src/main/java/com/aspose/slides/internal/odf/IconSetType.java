/*
 * Converts icon set names such as "3Arrows" or "5Quarters" to numbers and back through one
 * EnumTable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

/**
 * <br>
 * <p>Specifies the Icon Sets used in conditional formatting.</p><br>
 */
public class IconSetType {

    private static final EnumTable enumTable;

    static {
        enumTable = new EnumTable(1, new String[]{"3Arrows", "3ArrowsGray", "3Flags", "3TrafficLights1", "3TrafficLights2", "3Signs", "3Symbols", "3Symbols2", "4Arrows", "4ArrowsGray", "4RedToBlack", "4Rating", "4TrafficLights", "5Arrows", "5ArrowsGray", "5Rating", "5Quarters"});
    }

    public static int fromName(String name) {
        // A name missing from the table maps to 0 rather than failing.
        return enumTable.contains(name) ? enumTable.indexOf(name) : 0;
    }

    public static String toName(int value) {
        return enumTable.nameOf(value);
    }
}
