/*
 * Maps vertical-alignment keywords, including "automatic", to integer codes and back via a static
 * EnumNameMap; parse returns 0 for any string not in the map.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNameMap;

public class VerticalAlignmentAuto {
    private static final EnumNameMap mapping = new EnumNameMap(1,new String[]
            { "top", "middle", "bottom", "automatic" });

    public static int parse(String value) {
        return mapping.contains(value) ? mapping.getValue(value) : 0;
    }

    public static String format(int code) { return mapping.getName(code);
    }
}
