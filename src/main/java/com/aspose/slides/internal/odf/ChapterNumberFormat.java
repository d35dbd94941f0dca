/*
 * Converts chapter number format keywords (name, number, number-and-name and the plain variants)
 * to KeywordTable indices and back; fromKeyword maps unlisted keywords to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordTable;

public class ChapterNumberFormat {
    private static final KeywordTable keywords = new KeywordTable(1, new String[]{"name", "number", "number-and-name",
            "plain-number-and-name", "plain-number"});

    public static int fromKeyword(final String keyword) {
        return keywords.contains(keyword) ? keywords.indexOf(keyword) : 0;
    }

    public static String toKeyword(final int index) {
        return keywords.keywordAt(index);
    }

}
