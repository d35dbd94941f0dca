/*
 * Converts between the nine position names, from top-left to bottom-right, and the numeric values
 * held in one StringEnumMap built once in the static block.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.StringEnumMap;

/**
 * Maps position names to their values and back.
 */
public class PositionMapper {
    private static final StringEnumMap POSITIONS;

    public static int parsePosition(String position) {
        // Any name not in the map yields 0 instead of a lookup failure.
        return POSITIONS.contains(position) ? POSITIONS.getValue(position) : 0;
    }

    public static String formatPosition(int position) {
        return POSITIONS.getName(position);
    }

    static {
        POSITIONS = new StringEnumMap(1, new String[] {
                "top-left",
                "top",
                "top-right",
                "left",
                "center",
                "right",
                "bottom-left",
                "bottom",
                "bottom-right"
        });
    }
}
