package com.aspose.slides.internal.helpers;

public final class FlagHelper {
    private FlagHelper() {
    }

    /**
     * Whether every bit of flags is set in value.
     */
    public static boolean hasKind(int value, int flags) {
        return (value & flags) == flags;
    }
}
