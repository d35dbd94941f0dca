/*
 * Maps a font index to a fixed family name and returns FontFallback's result for it, doing a fresh
 * lookup on every call without caching. Indexes 0 and 1 pick their own families, while 2 and any
 * other index share the third.
 */
package com.aspose.slides.internal.fontcache;

import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fonts5.FontFallback;

public class CssFontFactory {

    public static FontSource getFont(int i) {
        String family;
        switch (i) {
            case 0:
                family = "Noto Serif";
                break;
            case 1:
                family = "Roboto";
                break;
            case 2:
            default:
                family = "Droid Sans Mono";
        }

        return FontFallback.createFontOrNull(family);
    }
}
