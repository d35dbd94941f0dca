/*
 * Maps preserveAspectRatio align names to integer codes and back. parse looks up the trimmed,
 * lower-cased name in alignNames and shifts positions after xminymid up by one, which keeps code 5
 * for xMidYMid; format returns the camel-case name for a code.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;

public class AspectRatioAlign {
    private static final NameIndex alignNames = new NameIndex("none", "xminymin", "xmidymin", "xmaxymin", "xminymid", "xmaxymid", "xminymax", "xmidymax", "xmaxymax", "xmidymid");

    // Align codes: 0 is none, 5 is xMidYMid (the default)
    public static int parse(String value) {
        if (StringExtensions.isNullOrEmpty(value))
            return 5;

        // Positions 0 to 4 keep their number and positions 5 to 8 gain one, so xmaxymid at
        // position 5 becomes 6; xmidymid at position 9 and any unmatched name have no case and
        // fall through to 5.
        switch (alignNames.indexOf(StringExtensions.toLowerInvariant(StringExtensions.trim(value)))) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
        }
        return 5;
    }

    public static String format(int align) {

        switch (align) {
            case 0:
                return "none";
            case 1:
                return "xMinYMin";
            case 2:
                return "xMidYMin";
            case 3:
                return "xMaxYMin";
            case 4:
                return "xMinYMid";
            case 6:
                return "xMaxYMid";
            case 7:
                return "xMinYMax";
            case 8:
                return "xMidYMax";
            case 9:
                return "xMaxYMax";
            // Code 5 and any code outside 0 to 9 print as xMidYMid.
            default:
                return "xMidYMid";
        }
    }
}
