package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of cryptAlgorithmType of the modify verifier: the position in the list is
 * the code, so "typeAny" is 0 and "custom" 1; a name not in the list gives -1.
 */
public class CryptAlgorithmTypes {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "typeAny", "custom" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
