package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of ax:persistence of an ActiveX control: the position in the list is the
 * code, so "persistPropertyBag" is 0 and "persistStream" 1; a name not in the list gives -1.
 */
public class PersistenceMapper {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "persistPropertyBag", "persistStream", "persistStreamInit", "persistStorage" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
