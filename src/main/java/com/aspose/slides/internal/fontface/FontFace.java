package com.aspose.slides.internal.fontface;

import com.aspose.slides.Collections.Generic.List;

/** A font declared by @font-face: its family name and where to get it from, in order. */
public class FontFace {
    private final String family;
    private final List<FontFaceSource> sources;

    public FontFace(String family, List<FontFaceSource> sources) {
        this.family = family;
        this.sources = sources;
    }

    public final String getFamily() {
        return family;
    }

    public final List<FontFaceSource> getSources() {
        return sources;
    }
}
