/*
 * Maps data source type names to integer codes and back through one shared name table; any name
 * not in the table parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class DataSourceType {

    private static final NameTable sourceTypes = new NameTable(1, new String[]{"table", "query", "command"});

    public static int parseSourceType(String value) {
        return sourceTypes.contains(value) ? sourceTypes.indexOf(value) : 0;
    }

    public static String formatSourceType(int value) {
        return sourceTypes.nameOf(value);
    }

}
