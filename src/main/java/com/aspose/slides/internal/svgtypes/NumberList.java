/*
 * Parses a list of SVG numbers through SvgNumber and writes them back separated by single spaces;
 * empty input or none gives null, not an empty list.
 */
package com.aspose.slides.internal.svgtypes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.StringExtensions;

public class NumberList extends List<Float> {
    public static NumberList parse(String value) {
        if (StringExtensions.isNullOrEmpty(value))
            return null;

        if (StringExtensions.equals("none", StringExtensions.trim(value), (short) 3))
            return null;

        String[] values = StringExtensions.split(value, new char[]{}, (short) 1);
        NumberList result = new NumberList();
        for (String item : values) {
            // With ignoreErrors set, a bad item becomes 0 instead of ending the loop, so "1 x 3"
            // yields 1, 0, 3; otherwise SvgNumber.parse throws.
            result.addItem(SvgNumber.parse(StringExtensions.trim(item)));
        }
        return result;
    }

    public java.lang.String toString() {
        TextBuilder sb = new TextBuilder();
        for (float item : this) {
            sb.appendFormat("{0} ", SvgNumber.format(item));
        }
        // drop the trailing separator
        return sb.getLength() > 0 ? sb.toString(0, sb.getLength() - 1) : StringExtensions.Empty;
    }
}
