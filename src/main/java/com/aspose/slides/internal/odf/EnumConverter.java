package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

/**
 * Converts the type of a conditional-format value point (cfvo): the name's position from 1 is its
 * code, and a name not in the list parses to 0.
 */
public class EnumConverter {

    private static final EnumTable cfvoTypes = new EnumTable(1, new String[]{"num", "percent", "max", "min",
            "formula", "percentile", "autoMin", "autoMax"});

    public static int parseCfvoType(String name) {
        return cfvoTypes.contains(name) ? cfvoTypes.indexOf(name) : 0;
    }

    public static String formatCfvoType(int value) {
        return cfvoTypes.nameOf(value);
    }
}
