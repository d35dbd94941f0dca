/*
 * Maps blend mode names to their positions in a fixed list and back: parse looks a name up by
 * value, and nameOf returns the name stored at an index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlwriter.NameList;

public class BlendModes {
    private final static NameList NAMES = new NameList(new String[] {
            "darken",
            "lighten",
            "mult",
            "over",
            "screen"
    });

    public static int parse(String value) {
        return (NAMES.indexOf(value));
    }

    public static String nameOf(int type) {
        return (NAMES.get(type));
    }

}
