package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameTable;

/**
 * Converts the color model names "rgb" and "hsl" to integer codes and back.
 */
public class ColorModel
{
    private final static NameTable names = new NameTable(1, new String[] { "rgb", "hsl" });

    /**
     * Unknown names give 0.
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
