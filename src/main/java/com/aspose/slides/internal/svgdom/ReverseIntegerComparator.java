/*
 * Orders Integer keys from largest to smallest; ElementList uses it for its child dictionary.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.ms.System.Int32Helper;

import java.util.Comparator;

// Compares integers in reverse order.
public class ReverseIntegerComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareDescending((Integer) o1, (Integer) o2);
    }

    public final int compareDescending(Integer x, Integer y) {
        // Swapping x and y inverts the ascending result, so 5 sorts before 2.
        return Int32Helper.compare(y, x);
    }
}
