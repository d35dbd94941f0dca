/*
 * Converts between shadow style names and their positions in one fixed StringTable, in both
 * directions. The array lists the names in string order, so "shdw10" sits second and "shdw2"
 * twelfth.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringTable;

public class ShadowStyleNames {
    public static int nameToIndex(String s) {
        return shadowStyleNames.indexOf(s);
    }

    public static String indexToName(int i) {
        return shadowStyleNames.nameAt(i);
    }

    private static final StringTable shadowStyleNames = new StringTable(new String[]{"shdw1",
            "shdw10", "shdw11", "shdw12", "shdw13", "shdw14", "shdw15", "shdw16", "shdw17", "shdw18", "shdw19",
            "shdw2", "shdw20", "shdw3", "shdw4", "shdw5", "shdw6", "shdw7", "shdw8", "shdw9"});

}
