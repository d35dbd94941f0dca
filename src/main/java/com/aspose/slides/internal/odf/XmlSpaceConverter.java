/*
 * Converts xml:space attribute text to an integer code and back through a shared name table; parse
 * returns 0 for any string the table lacks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NamedEnumTable;

public class XmlSpaceConverter {
    private static final NamedEnumTable XML_SPACE_VALUES = new NamedEnumTable(1, new String[] {"default", "preserve"});

    public static int parse(String str) {
        return XML_SPACE_VALUES.contains(str) ? XML_SPACE_VALUES.indexOf(str) : 0;
    }

    public static String format(int val) {
        return XML_SPACE_VALUES.nameOf(val);
    }
}
