/*
 * Maps a name to its position in a fixed two-entry EnumNameMap and back again, with one static map
 * shared by both directions.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumNameMap;

public class AreaMapper {
    private static final EnumNameMap areaNames = new EnumNameMap(
            new String[]{ "area", "w" });

    public static int parseArea(String area) {
        return areaNames.toIndex(area);
    }

    public static String formatArea(int area) {
        return areaNames.toName(area);
    }
}
