/*
 * Maps names to byte codes and back through one shared two-entry NameTable, so encode narrows a
 * table index to a byte and decode reads it back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.NameTable;

public class ByteNameCodec {
    private static final NameTable CODE_TABLE;

    static {
        CODE_TABLE = new NameTable(new String[] { "ctr", "in" });
    }

    public static byte encode(String name) {
        return (byte) CODE_TABLE.indexOf(name);
    }

    public static String decode(byte code) {
        return CODE_TABLE.get(code);
    }
}
