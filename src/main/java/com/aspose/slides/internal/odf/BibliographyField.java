/*
 * Maps bibliography field keywords such as author, isbn or url to their KeywordTable index, and
 * indices back to keywords.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordTable;

public class BibliographyField {
    private static final KeywordTable keywords = new KeywordTable(1, new String[]{"address", "annote", "author",
            "bibliography-type", "booktitle", "chapter", "custom1", "custom2", "custom3", "custom4", "custom5",
            "edition", "editor", "howpublished", "identifier", "institution", "isbn", "issn", "journal", "month",
            "note", "number", "organizations", "pages", "publisher", "report-type", "school", "series", "title", "url",
            "volume", "year"});

    /**
     * Returns the table's index for a listed keyword and 0 for any keyword the table does not
     * contain, so unknown input does not fail here.
     */
    public static int fromKeyword(final String keyword) {
        return keywords.contains(keyword) ? keywords.indexOf(keyword) : 0;
    }

    public static String toKeyword(final int index) {
        return keywords.keywordAt(index);
    }

}
