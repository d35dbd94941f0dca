package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of the type and refType of a diagram constraint or rule: the position in the
 * list is the code, so "none" is 0 and "alignOff" 1; a name not in the list gives -1.
 */
public class NumericRuleTypeParser {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "none", "alignOff", "begMarg", "bendDist", "begPad", "b", "bMarg", "bOff", "ctrX",
            "ctrXOff", "ctrY", "ctrYOff", "connDist", "diam", "endMarg", "endPad", "h", "hArH",
            "hOff", "l", "lMarg", "lOff", "r", "rMarg", "rOff", "primFontSz", "pyraAcctRatio",
            "secFontSz", "sibSp", "secSibSp", "sp", "stemThick", "t", "tMarg", "tOff", "userA",
            "userB", "userC", "userD", "userE", "userF", "userG", "userH", "userI", "userJ",
            "userK", "userL", "userM", "userN", "userO", "userP", "userQ", "userR", "userS",
            "userT", "userU", "userV", "userW", "userX", "userY", "userZ", "w", "wArH", "wOff" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
