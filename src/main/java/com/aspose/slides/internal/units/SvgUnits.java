package com.aspose.slides.internal.units;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * The SVG units keywords (patternUnits, gradientUnits, clipPathUnits...) as codes.
 */
public final class SvgUnits {
    public static final int USER_SPACE_ON_USE = 0;
    public static final int OBJECT_BOUNDING_BOX = 1;

    private SvgUnits() {
    }

    // "objectBoundingBox" gives OBJECT_BOUNDING_BOX; any other value gives USER_SPACE_ON_USE.
    public static int parse(String value) {
        return value != null && "objectBoundingBox".equals(StringExtensions.trim(value)) ? OBJECT_BOUNDING_BOX
                : USER_SPACE_ON_USE;
    }

    public static String format(int value) {
        return value == OBJECT_BOUNDING_BOX ? "objectBoundingBox" : "userSpaceOnUse";
    }
}
