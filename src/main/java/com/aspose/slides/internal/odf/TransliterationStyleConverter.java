package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The transliteration styles of a number format (number:transliteration-style): "short" 1, "medium" 2 and so on in list order; 0 stands for a value not in
 * the list.
 */
public class TransliterationStyleConverter
{
    private static final NameTable names = new NameTable(1, new String[] { "short", "medium", "long" });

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
