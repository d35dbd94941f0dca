package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of smil:calcMode (discrete, linear, paced, spline) and of a workbook's
 * calcPr calcMode (manual, auto, autoNoTable), which callers read under this one name: each name
 * has its own code, "discrete" 1 and so on in list order; 0 stands for a value that was not given.
 */
public class CalcMode {
    private static final EnumNameTable names = new EnumNameTable(1, new String[] {
            "discrete", "linear", "paced", "spline", "manual", "auto", "autoNoTable" });

    /**
     * Any name not in the table parses to 0 rather than throwing.
     */
    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : 0;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
