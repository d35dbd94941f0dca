package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The ODF font weights (fo:font-weight): "normal" 1, "bold" 2, then "100" 3 to "900" 11; 0 stands
 * for a value not in the list.
 */
public class FontWeight
{
    private static final NameTable names = new NameTable(1, new String[] { "normal", "bold", "100", "200", "300",
            "400", "500", "600", "700", "800", "900" });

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
