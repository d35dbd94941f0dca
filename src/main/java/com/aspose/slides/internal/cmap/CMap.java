package com.aspose.slides.internal.cmap;

import java.util.TreeMap;

/**
 * A code-to-value map of a font (char code to Unicode, or back); a later value for a code replaces the earlier one.
 */
public class CMap {
    private final TreeMap<Integer, Integer> map = new TreeMap<Integer, Integer>();

    public final void add(int code, int value) {
        map.put(code, value);
    }

    /**
     * -1 when the code is not mapped.
     */
    public final int lookup(int code) {
        Integer value = map.get(code);
        return value == null ? -1 : value;
    }

    /**
     * The mapped codes in ascending order.
     */
    public final int[] getCodes() {
        int[] codes = new int[map.size()];
        int i = 0;
        for (Integer code : map.keySet()) {
            codes[i++] = code;
        }
        return codes;
    }
}
