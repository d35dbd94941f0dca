/*
 * Stores glyph bounds in a dictionary and answers lookups by code or by index, falling back to a
 * default glyph. addGlyph keys each glyph by its getXMin value. findGlyph looks that key up and,
 * with fallback enabled, retries once through CharCodeMapper. findGlyphByIndex scans for a
 * matching getYMin. Both getGlyphOrDefault and findGlyphByIndex end in findDefaultGlyph when
 * nothing matches.
 */
package com.aspose.slides.internal.cff;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

public class GlyphCache {
    private GlyphBounds defaultGlyph;

    protected final Dictionary<Integer, GlyphBounds> glyphsByCode = new Dictionary<Integer, GlyphBounds>();

    private boolean fallbackEnabled;

    public GlyphCache(boolean enableFallback) {
        fallbackEnabled = enableFallback;
    }

    /**
     * Uses the stored defaultGlyph first. Next comes the glyph for the space code, which is
     * returned but not stored. Last, it builds a glyph from the first stored one with xMin 50 and
     * yMin 0 and keeps it in defaultGlyph for later calls.
     */
    private GlyphBounds findDefaultGlyph() {
        if (defaultGlyph != null) {
            return defaultGlyph;
        }

        GlyphBounds spaceGlyph = findGlyph(' '); // SPACE
        if (spaceGlyph != null) {
            return spaceGlyph;
        }

        Dictionary.ValueCollection.Enumerator<Integer, GlyphBounds> enumerator = glyphsByCode.getValues().iterator();
        enumerator.hasNext();
        GlyphBounds firstGlyph = enumerator.next();
        if (firstGlyph == null) {
            throw new InvalidOperationException("Cannot find a glyph for this character code.");
        }
        defaultGlyph =
            new GlyphBounds(50, 0, firstGlyph.getXMax(), firstGlyph.getYMax());
        return defaultGlyph;
    }

    /**
     * Null until setDefaultGlyph, or the last step of findDefaultGlyph, has filled the field.
     */
    public final GlyphBounds getDefaultGlyph() {
        return defaultGlyph;
    }

    public GlyphBounds findGlyph(int glyphCode) {
        GlyphBounds[] result = { null };
        if (glyphsByCode.tryGetValue(glyphCode, result)) {
            return result[0];
        }
        // A mapped code is retried in its unmapped form, and any other code in its mapped form.
        // Only one retry is made, and a miss leaves null.
        if (fallbackEnabled) {
            if (com.aspose.slides.internal.charmap.CharCodeMapper.isMapped(glyphCode)) {
                glyphsByCode.tryGetValue(com.aspose.slides.internal.charmap.CharCodeMapper.unmap(glyphCode), result);
            }
            else {
                glyphsByCode.tryGetValue(com.aspose.slides.internal.charmap.CharCodeMapper.map(glyphCode), result);
            }
            return result[0];
        }
        return null;
    }

    public final void addGlyph(GlyphBounds glyph) {
        glyphsByCode.set_Item(glyph.getXMin(), glyph);
    }

    public final GlyphBounds findGlyphByIndex(int ind) {
        Dictionary.ValueCollection.Enumerator<Integer, GlyphBounds> enumerator = glyphsByCode.getValues().iterator();
        try {
            GlyphBounds glyphBounds;
            while (enumerator.hasNext()) {
                glyphBounds = enumerator.next();
                if (glyphBounds.getYMin() == ind) {
                    return glyphBounds;
                }
            }
        }
        finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return findDefaultGlyph();
    }

    public final GlyphBounds getGlyphOrDefault(int glyphCode) {
        GlyphBounds result = findGlyph(glyphCode);
        if (result != null) {
            return result;
        }
        return findDefaultGlyph();
    }

    public final void setDefaultGlyph(GlyphBounds value) {
        defaultGlyph = value;
    }
}
