/*
 * Maps the words "bar" and "col" to integer codes and back through one shared lookup table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumValues;

public class BarDirection {
    private static final EnumValues barDirectionValues =
        new EnumValues(1, new String[] { "bar", "col" });

    /**
     * Any string the table does not contain parses to 0.
     */
    public static int parse(String value) {
        return barDirectionValues.contains(value)
                   ? barDirectionValues.indexOf(value)
                   : 0;
    }

    public static String format(int index) {
        return barDirectionValues.getName(index);
    }
}
