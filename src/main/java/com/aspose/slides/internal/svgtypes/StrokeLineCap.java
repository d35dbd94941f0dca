/*
 * Converts stroke-linecap names to codes and back: round is 1, square is 2, and butt, null or any
 * other text is 0, which formats as butt.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;

public class StrokeLineCap {
    private static final NameIndex lineCapNames = new NameIndex("round", "square");

    public static int parseLineCap(String value) {
        if (value != null) {
            // Input is trimmed and lower-cased, so " Round " gives 1.
            int index = lineCapNames.indexOf(StringExtensions.toLowerInvariant(StringExtensions.trim(value)));
            if (index == 0) {
                return 1;
            }
            if (index == 1) {
                return 2;
            }
        }
        return 0;
    }

    public static String formatLineCap(int value) {
        switch (value) {
            case 1:
                return "round";
            case 2:
                return "square";
            default:
                return "butt";
        }
    }
}
