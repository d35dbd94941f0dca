/*
 * Tests equality by calling equals on v2 with v1, so v2 must not be null.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Equatable;

/**
 
 Internal implementation. 
*/
public class ValueEqualityHelper {
    public static <T extends Equatable<T>> boolean valuesEqual(T v1, T v2) {
        return v2.equals(v1);
    }
}
