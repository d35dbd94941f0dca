package com.aspose.slides.internal.helpers;

import com.aspose.slides.internal.svgdom.UrlReference;

/** SVG paint values: "none", colours and url(#id) references with an optional fallback colour. */
public final class PaintHelper {
    private PaintHelper() {
    }

    /** False for a missing paint and for "none". */
    public static boolean hasPaint(String paint) {
        return paint != null && !paint.trim().isEmpty() && !"none".equals(paint.trim());
    }

    /** The id of "url(#id)" (a fallback after it ignored) or "#id"; null for null. */
    public static String extractId(String paint) {
        if (paint == null) {
            return null;
        }
        String value = paint.trim();
        int close = value.indexOf(')');
        return UrlReference.extractId(value.startsWith("url(") && close > 0 ? value.substring(0, close + 1) : value);
    }
}
