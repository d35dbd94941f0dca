package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameTable;

/**
 * Converts the eight label position names, from "start" and "end" to corner forms such as
 * "top-start" and "bottom-end", to integer codes and back.
 */
public class LabelPosition2
{
    private final static NameTable names = new NameTable(1, new String[] {
                                                                             "start", "end", "top", "bottom",
                                                                             "top-start", "bottom-start",
                                                                             "top-end", "bottom-end" });

    /**
     * Names outside the table, including plain "center", map to 0.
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
