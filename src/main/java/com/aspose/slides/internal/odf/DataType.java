package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.ValueTable;

public class DataType {
    private static final ValueTable valueTable = new ValueTable(
        1,
        new String[] { "integer", "decimal", "double", "boolean" });

    /**
     * Parses the specified value.
     *
     * @param value The string represents <see cref="T:DataType"/> enum.
     */
    public static int parse(String value) {
        // A string not in the table parses to 0 instead of throwing. The name order fixes the
        // numbers that parse returns and format accepts.
        return valueTable.contains(value) ? valueTable.indexOf(value) : 0;
    }

    /**
     * Formats the specified value.
     *
     * @return The string represents <see cref="T:DataType"/> enum.
     * @param value Value.
     */
    public static String format(int value) {
        return valueTable.getName(value);
    }
}
