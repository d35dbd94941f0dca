/*
 * Maps the three type names str, num and clr to their byte positions in a shared name table, and
 * maps a position back to its name.
 */
package com.aspose.slides.internal.odf;

public class ValueTypeMapper {
    private static final com.aspose.slides.internal.markup.NameTable names =
            new com.aspose.slides.internal.markup.NameTable(new String[]{"str", "num", "clr"});

    public static byte fromName(String value) {
        return (byte) names.indexOf(value);
    }

    public static String toName(byte type) {
        return names.nameAt(type);
    }
}
