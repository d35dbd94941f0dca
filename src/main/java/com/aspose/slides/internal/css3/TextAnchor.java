/*
 * Turns a text-anchor keyword into an integer code, with every name other than "middle" or "end"
 * falling back to the "start" code.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.util.NameIndex;

public class TextAnchor {

    /**
     * The list order fixes the codes that parse returns.
     */
    private static final NameIndex anchors = new NameIndex(
            "start", "middle", "end"
    );

    // "middle" gives 1, "end" gives 2; "start" and unknown names give 0
    public static int parse(String val) {
        int anchor = anchors.indexOf(val);
        switch (anchor) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}
