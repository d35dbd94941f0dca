/*
 * Immutable pair of a name and an integer code, where create maps every missing name to one shared
 * empty instance.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtil;

public class ReferenceKey {
    private static final ReferenceKey EMPTY = new ReferenceKey(null, 0);
    private final String name;
    private final int code;

    public static ReferenceKey create(String name, int code) {
        // Null or empty names return EMPTY and drop the code, so create("", 7) has code 0.
        return StringUtil.isNullOrEmpty(name) ? getEmpty() : new ReferenceKey(name, code);
    }

    protected ReferenceKey(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public static ReferenceKey getEmpty() {
        return EMPTY;
    }

    public final String getName() {
        return name;
    }

    public final int getCode() {
        return code;
    }
}
