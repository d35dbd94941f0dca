/*
 * Maps placeholder keywords to byte codes and back through a package-visible EnumNameMap.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.EnumNameMap;

public class PlaceholderType {
    static final EnumNameMap mapping = new EnumNameMap(new String[] { "title", "body", "ctrTitle",
            "subTitle", "dt", "sldNum", "ftr", "hdr", "obj", "chart", "tbl", "clipArt", "dgm", "media", "sldImg", "pic"
    });

    /**
     * Unlike the other mappers here, parse makes no membership check and narrows the map's int
     * value to a byte with a cast.
     */
    public static byte parse(String value) {
        return (byte) mapping.getValue(value);
    }

    public static String format(byte code) { return mapping.getName(code);
    }
}
