/*
 * Converts between the nine alignment keywords in NAMES and their byte positions. parse casts a
 * keyword's table index to a byte, and format reads back the keyword stored at that index.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.serialization.KeywordTable;

public class AlignmentConverter2 {

	static public final KeywordTable NAMES = new KeywordTable(new String[] { "tl", "t", "tr",
			"l", "ctr", "r",
			"bl", "b", "br" });

	public static byte parse(String keyword) {
        return (byte) AlignmentConverter2.NAMES.indexOf(keyword);
    }

	public static String format(byte value) {
        return AlignmentConverter2.NAMES.keywordAt(value);
    }


}
