/*
 * On the first miss, fills three font slots from the installed font sources, choosing fonts by
 * fields of each one's name record. Later requests are served from the static cache.
 */
package com.aspose.slides.internal.fontcache;

import com.aspose.slides.internal.cff.FontEntry;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fonts3.DefaultFontLoader;
import com.aspose.slides.internal.fonts3.FontLoaderBase;
import com.aspose.slides.internal.fontfaces.FontFace;
import com.aspose.slides.internal.fontnames.FontNameRecord;

import java.util.HashMap;

public class FallbackFontCache {

    private static HashMap<Integer, FontSource> cache = new HashMap<Integer, FontSource>(3);

    public static FontSource getFont(Integer key) {
        if(!cache.containsKey(key)){
            loadFonts();
        }
        return cache.get(key);
    }

    private static void loadFonts() {
        FontLoaderBase fontLoader = new DefaultFontLoader();
        FontEntry fontEntry;
        int fontsLoaded = 0;
        // Each source's face is loaded at index 0 and its name record parsed, and a font without a
        // FontEntry is skipped. One font can fill slot 2 and also slot 1 or 0, and each slot keeps
        // its first match.
        for (FontSource f : fontLoader.getFontSources()) {
            fontEntry = fontLoader.getFace(f.getName(), 0).getFontEntry();
            if (fontEntry != null) {
                FontNameRecord record = new FontNameRecord(fontEntry.getData());
                if (record.getPlatform() == 9 && !cache.containsKey(2)) {
                    cache.put(2, f);
                    fontsLoaded += 1;
                }
                if(record.getLanguage() == 11
                        || record.getLanguage() == 12
                        || record.getLanguage() == 13){
                    if(!cache.containsKey(1)){
                        cache.put(1, f);
                        fontsLoaded += 1;
                    }
                }else if (record.getLanguage() != 1 && !cache.containsKey(0)) {
                    cache.put(0, f);
                    fontsLoaded += 1;
                }
            }

            // Stops scanning once three slots have been filled in this pass.
            if(fontsLoaded >= 3) break;
        }

        // Unfilled slots are stored as null, so later lookups of keys 0 to 2 find an entry and
        // skip rescanning.
        if(fontsLoaded < 3){
            if(!cache.containsKey(2)) cache.put(2, null);
            if(!cache.containsKey(1)) cache.put(1, null);
            if(!cache.containsKey(0)) cache.put(0, null);
        }
    }
}
