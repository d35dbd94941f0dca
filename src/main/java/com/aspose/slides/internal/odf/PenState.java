package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.ValueTable;

public class PenState {

    private static final ValueTable valueTable =
        new ValueTable(1, new String[] { "penDown", "penUp", "indeterminate" });

    /**
     * Parses the specified value.
     * @param value The string represents <see cref="T:PenState">enum</see>.
     */
    public static int parse(String value) {
        // A string not in the table parses to 0 instead of throwing. The name order fixes the
        // numbers that parse returns and format accepts.
        return valueTable.contains(value) ? valueTable.indexOf(value) : 0;
    }

    /**
     * Formats the specified value.
     * @return The string represents <see cref="T:PenState">enum</see>.
     * @param value Value.
     */
    public static String format(int value) {
        return valueTable.getName(value);
    }

}
