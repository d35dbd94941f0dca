package com.aspose.slides.internal.pathdata;

import com.aspose.slides.Collections.Generic.List;

/**
 * Reads the numbers of a polyline/polygon "points" value, separated by spaces and/or commas;
 * reading stops at the first thing that is not a number.
 */
public final class PointList {
    private PointList() {
    }

    public static List<Float> parse(String value) {
        List<Float> result = new List<Float>();
        for (int i = 0, n = value == null ? 0 : value.length(); i < n; ) {
            char c = value.charAt(i);
            if (Character.isWhitespace(c) || c == ',') {
                i++;
                continue;
            }
            int end = PathParser.numberEnd(value, i);
            if (end == i) {
                break;
            }
            result.addItem(Float.parseFloat(value.substring(i, end)));
            i = end;
        }
        return result;
    }
}
