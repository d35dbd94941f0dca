/*
 * Subclasses supply findFont; by default the fallback lookup ignores fallbackFont and delegates to
 * it.
 */
package com.aspose.slides.internal.cff;

public abstract class FontResolver {

    public abstract FontEntry findFont(String family, int style);

    public FontEntry findFontFallback(String originalFont, int style, String fallbackFont) {
        return findFont(originalFont, style);
    }
}
