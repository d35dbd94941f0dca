package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The theme fonts a run font may name (ST_Theme): "majorEastAsia" 1, "majorBidi" 2, "majorAscii"
 * 3, "majorHAnsi" 4, "minorEastAsia" 5, "minorBidi" 6, "minorAscii" 7, "minorHAnsi" 8; 0 stands for a
 * value not in the list.
 */
public class ThemeFontConverter
{
    private static final NameTable names = new NameTable(1, new String[] { "majorEastAsia", "majorBidi", "majorAscii", "majorHAnsi", "minorEastAsia", "minorBidi", "minorAscii", "minorHAnsi" });

    public static int parse(String value)
    {
        return names.contains(value) ? names.indexOf(value) : 0;
    }

    /**
     * The name of the code, or null for 0 and codes not in the list.
     */
    public static String format(int value)
    {
        return names.nameOf(value);
    }
}
