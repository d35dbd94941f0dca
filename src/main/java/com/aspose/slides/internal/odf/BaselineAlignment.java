/*
 * Maps baseline-alignment keywords to integer codes and back through a static EnumNameMap; parse
 * falls back to 0 when the string is not in the map.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNameMap;

public class BaselineAlignment {
    private static final EnumNameMap mapping = new EnumNameMap(1,
            new String[] { "top", "middle", "bottom", "auto", "baseline" });

    public static int parse(String value) {
        return mapping.contains(value) ? mapping.getValue(value) : 0;
    }

    public static String format(int code) { return mapping.getName(code);
    }
}
