/*
 * Converts the four words listed in the table below to integer codes and back through one shared
 * lookup table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValues;

public class Grouping {
    private static final EnumValues groupingValues =
        new EnumValues(1, new String[] {
                "percentStacked", "clustered", "standard", "stacked"
        });

    /**
     * Text not found in the table yields 0 rather than an error.
     */
    public static int parse(String value) {
        return groupingValues.contains(value)
                   ? groupingValues.indexOf(value)
                   : 0;
    }

    public static String format(int index) {
        return groupingValues.getName(index);
    }
}
