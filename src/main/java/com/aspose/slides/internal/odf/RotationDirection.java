/*
 * Converts "cw" and "ccw" to byte codes and back through an EnumTable built without the leading
 * argument that the other tables pass.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.EnumTable;

/**
 * <br>
 * <p>Specifies a rotation direction (clockwise or counter-clockwise).</p><br>
 */
public class RotationDirection {

    private static final EnumTable enumTable;

    static {
        enumTable = new EnumTable(new String[]{"cw", "ccw"});
    }

    public static byte fromName(String name) {
        // There is no contains check here; the index from indexOf is cast straight to byte.
        return (byte) enumTable.indexOf(name);
    }

    public static String toName(byte value) {
        return enumTable.nameOf(value);
    }
}
