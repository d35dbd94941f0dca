/*
 * Converts animation subtype keywords to integer codes and back through one shared NameTable;
 * parse yields 0 for any word not in the table instead of asking the table for its index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameTable;

public class AnimationSubtype {
    private static final NameTable valueTable = new NameTable(1, new String[]{
        "whole", "depthByNode", "depthByBranch", "breadthByNode", "breadthByLvl", "cw", "cwIn", "cwOut",
        "ccw", "ccwIn", "ccwOut", "inByRing", "outByRing", "up", "down", "allAtOnce", "cust"
    });

    public static int parse(String value) {
        return valueTable.contains(value) ? valueTable.indexOf(value) : 0;
    }

    public static String format(int value) {
        return valueTable.getName(value);
    }
}
