package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the diagram algorithm type: the position in the list is the code, so
 * "composite" is 0 and "conn" 1; a name not in the list gives -1.
 */
public class AlgorithmTypeConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "composite", "conn", "cycle", "hierChild", "hierRoot", "pyra", "lin", "sp", "tx",
            "snake" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
