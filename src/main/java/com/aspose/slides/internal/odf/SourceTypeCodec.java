package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of a web publish item's sourceType: "sheet" is 0, "printArea" 1 and so on in list order.
 */
public class SourceTypeCodec {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "sheet", "printArea", "autoFilter", "range", "chart", "pivotTable", "query", "label" });

    /**
     * A name not in the table parses to -1.
     */
    public static int parse(String value) {
        return names.valueOf(value);
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
