/*
 * A list of SvgLength values that is parsed from an attribute string and written back separated by
 * commas. Empty or none input gives an empty list rather than null, unlike NumberList.parse.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.ms.System.StringExtensions;

public class LengthList extends List<SvgLength> {

    public LengthList() {
    }

    public LengthList(SvgLength length) {
        this.addItem(length);
    }

    public static LengthList parse(String value) {
        if (!StringExtensions.isNullOrEmpty(value)
                && !StringExtensions.equals("none", StringExtensions.trim(value), (short) 3)) {
            String[] lengthStrings = StringExtensions.split(value, new char[]{}, (short) 1);
            LengthList list = new LengthList();
            for (String item : lengthStrings) {
                try {
                    list.addItem(SvgLength.parse(StringExtensions.trim(item)));
                } catch (RuntimeException ex) {
                    // With ignoreErrors set, parsing stops at the first bad item and keeps the
                    // earlier ones, so "10 x 20" yields only 10 because x has no digit; otherwise
                    // the error propagates.
                    if (ParserSettings.ignoreErrors) break;
                    throw ex;
                }
            }
            return list;
        }
        return new LengthList();
    }

    public static boolean isNullOrEmpty(LengthList list) {
        // Treats null and a list with no items alike.
        return list == null || list.size() < 1;
    }


    public java.lang.String toString() {
        TextBuilder sb = new TextBuilder();
        for (SvgLength item : this) {
            // Items 10 and 20mm give "10, 20mm, " before the final trim.
            sb.appendFormat("{0}, ", item);
        }
        // drop the trailing ", "
        return sb.getLength() > 0 ? sb.toString(0, sb.getLength() - 2) : StringExtensions.Empty;
    }
}
