/*
 * Turns a requested font into an AnyElementData built from a font source or family name, a size, a
 * style number and the fixed value 3. resolveFont tries the FontCache face first, unless
 * FontFilter matches the request. When it skips the cache or the cache gives nothing, it hands the
 * family name to createFont. createFont tries that name directly; if the constructor throws, it
 * takes a substitute from fontsByName, which is filled once at class load from DefaultFontLoader
 * and only read afterwards. chooseStyle then turns the requested style into one the chosen source
 * has.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.charstring2.FontFilter;
import com.aspose.slides.internal.fonts3.DefaultFontLoader;
import com.aspose.slides.internal.fontspec.FontSpec;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class FontResolver {
    /**
     * Font sources keyed by their getName value; read only by findFont and firstFont.
     */
    private static final Dictionary<String, com.aspose.slides.internal.drawing.FontSource> fontsByName;

    static {
        fontsByName = new Dictionary<String, com.aspose.slides.internal.drawing.FontSource>();
        DefaultFontLoader loader = new DefaultFontLoader();
        for (com.aspose.slides.internal.drawing.FontSource fs : loader.getFontSources())
            fontsByName.set_Item(fs.getName(), fs);
    }

    /**
     * Returns the requested style if the source has it, otherwise the nearest one in a fixed
     * order: a request for 1 or 2 tries 3 first, a request for 3 tries 2 then 1, and every request
     * then falls back through 0, 1, 2 and 3. A request for 1 on a source holding only 2 and 3 gets
     * 3; a request for 0 on a source holding only 2 gets 2. Throws InvalidOperationException when
     * the source has none of 0 to 3.
     */
    private static int chooseStyle(com.aspose.slides.internal.drawing.FontSource fontSource, int style) {
        if (fontSource.hasStyle(style))
            return style;
        if (style == 1 || style == 2) {
            if (fontSource.hasStyle(3))
                return 3;
        } else if (style == 3) {
            if (fontSource.hasStyle(2))
                return 2;
            if (fontSource.hasStyle(1))
                return 1;
        }

        if (fontSource.hasStyle(0))
            return 0;
        if (fontSource.hasStyle(1))
            return 1;
        if (fontSource.hasStyle(2))
            return 2;
        if (fontSource.hasStyle(3))
            return 3;
        throw new InvalidOperationException("No fonts of this family are available.");
    }

    public static com.aspose.slides.internal.runtime.AnyElementData resolveFont(FontSpec font, FontCache fontCache) {
        // A request the filter matches skips the cache and goes straight to the lookup by family
        // name.
        if (!FontFilter.getInstance().matches(font)) {
            try {
                // A null face and a RuntimeException from the cache both lead to the same
                // fallback. A face that is found keeps its source and gets a style it actually
                // has.
                com.aspose.slides.internal.drawing.FontSource fontSource = fontCache.getFace(font);
                if (fontSource != null)
                    return new com.aspose.slides.internal.runtime.AnyElementData(fontSource, font.getSize(),
                            chooseStyle(fontSource, font.getStyle()), 3);
            } catch (RuntimeException exception) {
                // fall back to the lookup by family name below
            }
        }
        return createFont(font.getFamilyName(), font.getSize(), font.getStyle());
    }

    public static com.aspose.slides.internal.runtime.AnyElementData createFont(String fontFamily, float size, int style) {
        try {
            // The requested style goes through unchanged here; only the substitute path below
            // adjusts it with chooseStyle.
            return new com.aspose.slides.internal.runtime.AnyElementData(fontFamily, size, style, 3);
        } catch (RuntimeException exception) {
            // the family is not available, a substitute is used below
        }
        com.aspose.slides.internal.drawing.FontSource fontSource = findFontOrDefault(fontFamily);
        style = chooseStyle(fontSource, style);
        return new com.aspose.slides.internal.runtime.AnyElementData(fontSource.getName(), size, style, 3);
    }

    /**
     * Returns the first value in the map's enumeration order, or null when the map is empty; the
     * enumerator is disposed on both paths.
     */
    private static com.aspose.slides.internal.drawing.FontSource firstFont() {
        Dictionary.ValueCollection.Enumerator<String, com.aspose.slides.internal.drawing.FontSource> enumerator = fontsByName
                .getValues().iterator();
        try {
            return enumerator.hasNext() ? enumerator.next() : null;
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Fallback chain: the exact family, then the fixed family named below, then whatever firstFont
     * yields. Only an empty map ends in InvalidOperationException.
     */
    private static com.aspose.slides.internal.drawing.FontSource findFontOrDefault(String fontFamily) {
        com.aspose.slides.internal.drawing.FontSource fontSource = findFont(fontFamily);
        if (fontSource == null)
            fontSource = findFont("Times New Roman");
        if (fontSource == null)
            fontSource = firstFont();
        if (fontSource == null)
            throw new InvalidOperationException("No fonts are installed on the system.");
        return fontSource;
    }

    private static com.aspose.slides.internal.drawing.FontSource findFont(String fontFamily) {
        // tryGetValue writes into slot 0 of this one-element array, which stays null when the name
        // is absent.
        com.aspose.slides.internal.drawing.FontSource[] fontSourceRef = new com.aspose.slides.internal.drawing.FontSource[1];
        fontsByName.tryGetValue(fontFamily, fontSourceRef);
        return fontSourceRef[0];
    }
}
