/*
 * Converts color model names to byte codes and back through a shared two-name table. Both
 * directions are direct table lookups.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class ColorModels {
    private static final NameTable modelNames = new NameTable(new String[] { "rgb", "hsl" });

    public static byte parseModel(String value) {
        return (byte) modelNames.indexOf(value);
    }

    public static String formatModel(byte value) {
        return modelNames.nameAt(value);
    }
}
