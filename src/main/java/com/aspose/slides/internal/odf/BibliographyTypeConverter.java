package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.EnumNameTable;

/**
 * Converts the values of text:bibliography-type: the position in the list is the code, so
 * "article" is 0 and "book" 1; a name not in the list gives -1.
 */
public class BibliographyTypeConverter {
    private static final EnumNameTable names = new EnumNameTable(0, new String[] {
            "article", "book", "booklet", "conference", "custom1", "custom2", "custom3",
            "custom4", "custom5", "email", "inbook", "incollection", "inproceedings", "journal",
            "manual", "mastersthesis", "misc", "phdthesis", "proceedings", "techreport",
            "unpublished", "www" });

    public static int parse(String value) {
        return names.containsName(value) ? names.valueOf(value) : -1;
    }

    public static String format(int value) {
        return names.nameOf(value);
    }
}
