/*
 * Maps line join names to byte codes by their position, round 0, bevel 1 and miter 2, and back
 * again.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameLookup;

public class LineJoinConverter {
    private static NameLookup joinNames = new NameLookup(new String[]
            {"round", "bevel", "miter"});

    public static byte parse(final String value) {
        return (byte) joinNames.indexOfName(value);
    }

    public static String format(final byte value) {
        return joinNames.nameOf(value);
    }
}
