/*
 * Lazily creates and caches one font per index, each index mapped to a fixed family name.
 */
package com.aspose.slides.internal.fontcache;

import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fonts5.FontFallback;

import java.util.HashMap;

public class DefaultFontCache {

    private static HashMap<Integer, FontSource> cache = new HashMap<Integer, FontSource>(3);

    public static FontSource getFont(int i) {
        // Using containsKey rather than a null check means a null font is cached too, so a failed
        // creation is not retried.
        if(!cache.containsKey(i)){
            cache.put(i, createFont(i));
        }
        return cache.get(i);
    }

    private static FontSource createFont(int i){
        String family;
        switch (i) {
            case 0:
                family = "Times New Roman";
                break;
            case 1:
                family = "Microsoft Sans Serif";
                break;
            case 2:
            // Every index other than 0 and 1 uses this family but gets its own cache entry, so 2
            // and 5 are stored separately.
            default:
                family = "Courier New";
        }

        return FontFallback.createFontOrNull(family);
    }
}
