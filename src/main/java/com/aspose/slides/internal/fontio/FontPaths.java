package com.aspose.slides.internal.fontio;

import java.io.File;

public final class FontPaths {
    private FontPaths() {
    }

    /** The absolute form of a font file path (a relative one is taken from the working directory). */
    public static String resolvePath(String path) {
        return new File(path).getAbsolutePath();
    }
}
