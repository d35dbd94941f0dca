/*
 * Orders entry names by length first, then by their upper-cased text.
 */
package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Comparator;

public class NameComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be Strings, and a null name throws when its length is taken.
        return compareNames((String)a, (String)b);
    }

    // Shorter names sort first; equal lengths compare case-insensitively.
    public final int compareNames(String a, String b) {
        int i = Int32Helper.compare(a.length(), b.length());
        return i == 0 ? StringUtil.compare(StringUtil.toUpper(a), StringUtil.toUpper(b)) : i;
    }

}
