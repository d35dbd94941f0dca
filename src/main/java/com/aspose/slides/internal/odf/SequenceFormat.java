/*
 * Converts the sequence format keywords text, category-and-value and caption to KeywordTable
 * indices and back; fromKeyword turns unlisted strings into 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordTable;

public class SequenceFormat {
    private static final KeywordTable keywords = new KeywordTable(1, new String[]{"text", "category-and-value", "caption"});

    public static int fromKeyword(final String keyword) {
        return keywords.contains(keyword) ? keywords.indexOf(keyword) : 0;
    }

    public static String toKeyword(final int index) {
        return keywords.keywordAt(index);
    }

}
