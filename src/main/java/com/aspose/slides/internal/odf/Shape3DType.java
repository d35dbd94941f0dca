package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameTable;

/**
 * Converts the 3D shape names "cuboid", "cylinder", "cone" and "pyramid" to integer codes and
 * back.
 */
public class Shape3DType
{
    private final static NameTable names = new NameTable(1, new String[] {
                                                                             "cuboid", "cylinder", "cone", "pyramid" });

    /**
     * An unrecognized shape name maps to 0.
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
