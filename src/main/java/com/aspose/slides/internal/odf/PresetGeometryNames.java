package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

/**
 * The bevel presets of a:bevelT/a:bevelB prst (ST_BevelPresetType) in schema order: a value's
 * code is its index here, -1 for a name not in the list.
 */
public class PresetGeometryNames
{
    private static final NameTable names = new NameTable(new String[] {
        "angle", "artDeco", "circle", "convex", "coolSlant", "cross", "divot", "hardEdge",
        "relaxedInset", "riblet", "slope", "softRound" });

    public static int parse(String name)
    {
        return names.indexOf(name);
    }

    /**
     * The name of the code, or null for a code not in the list.
     */
    public static String nameOf(int value)
    {
        return names.nameOf(value);
    }
}
