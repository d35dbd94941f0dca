/*
 * Static helpers for font metrics and font fallback. The measure methods take one metric of the
 * element's font (ascent, descent or line spacing) and pass it through scaleAdvance, which
 * converts it from font design units to the element's measure. chooseFallbackFont finds which
 * scripts occur in text that the base font cannot fully render. It then walks FallbackFontConfig's
 * per-script candidate faces and returns a new element in a face that covers the whole text, with
 * its size adjusted. The other helpers create fonts without throwing, swap an ellipsis for three
 * periods when that improves coverage, and remap text for symbol fonts.
 */
package com.aspose.slides.internal.fonts5;

import com.aspose.slides.internal.runtime.AnyElementData;
import com.aspose.slides.internal.drawing.FontData;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.fontfaces.FontFace;
import com.aspose.slides.internal.fonts3.FontLoaderBase;
import com.aspose.slides.internal.glyphs.GlyphCoverage;
import com.aspose.slides.internal.glyphs.UnitConverter;

public class FontFallback {
    /**
     * Returns the font's descent for the element's style, scaled to the element's measure.
     */
    public static float measureLeading(AnyElementData elementData) {
        FontSource font = elementData.getFontSource();
        return scaleAdvance(font, elementData, font.getDescent(elementData.getStyle()));
    }

    public static float measureTrailing(AnyElementData elementData) {
        FontSource font = elementData.getFontSource();
        return scaleAdvance(font, elementData, font.getLineSpacing(elementData.getStyle()));
    }

    /**
     * Line spacing minus ascent and descent, which is the extra gap between lines, then scaled.
     * For example, spacing 2355, ascent 1854 and descent 434 leave 67 units before scaling.
     */
    public static float measureContent(AnyElementData elementData) {
        FontSource font = elementData.getFontSource();
        int style = elementData.getStyle();
        return scaleAdvance(font, elementData, font.getLineSpacing(style) - font.getAscent(style) - font.getDescent(style));
    }

    /**
     * Multiplies width by glyphWidth, then divides by scale. A zero scale gives infinity or NaN
     * under float rules.
     */
    public static float scaleWidth(float width, float scale, int glyphWidth) {
        return width * glyphWidth / scale;
    }

    /**
     * Converts through UnitConverter using dpiX and the font's unit scale. A unit scale of 1 is
     * used when fontData is null.
     */
    public static float scaleByDpi(float widthInPixels, int dpiX, FontData fontData) {
        return ((float)UnitConverter.convert(dpiX, fontData == null ? 1 : fontData.getUnitScale(), widthInPixels)) / 1;
    }

    public static float measureTextWidth(AnyElementData elementData) {
        FontSource font = elementData.getFontSource();
        return scaleAdvance(font, elementData, font.getAscent(elementData.getStyle()));
    }

    /**
     * Delegates to the font source with the element's style and size. Unlike the other measure
     * methods, no em-height scaling is applied here.
     */
    public static float measureChar(AnyElementData elementData, char ch) {
        return elementData.getFontSource().measureChar(elementData.getStyle(), ch, elementData.getSize());
    }

    /**
     * Example: measure 12, em height 2048 and advance 1854 give 12 × 1854 / 2048 ≈ 10.86.
     */
    public static float scaleAdvance(FontSource font, AnyElementData elementData, int advance) {
        return scaleWidth(elementData.getMeasure().getValue(), font.getEmHeight(elementData.getStyle()), advance);
    }

    /**
     * Returns baseElement unchanged in three cases: its name is on the excluded list, it renders
     * every character, or no candidate qualifies. startIndex skips that many qualifying
     * candidates, but a candidate at or past the last name of its row is taken regardless.
     */
    public static AnyElementData chooseFallbackFont(AnyElementData baseElement, String text, int startIndex) {
        String[] fallbackFonts = FallbackFontConfig.getExcludedFonts();
        ScriptType[] scripts = ScriptType.copyOfValues();

        for (String fallbackFont : fallbackFonts) {
            if (fallbackFont.equalsIgnoreCase(baseElement.getName()))
                return baseElement;
        }

        // A result of -1 means the base font has a glyph for every character. Otherwise the script
        // scan starts at the first missing one.
        int firstMissingIndex = GlyphCoverage.findMissingGlyph(baseElement, text);
        if (firstMissingIndex == -1)
            return baseElement;
        int scriptCount = scripts.length;
        boolean[] scriptSupported = new boolean[scriptCount];
        for (ScriptType script : scripts)
            scriptSupported[script.ordinal()] = false;

        int checkedLength = 0;
        char[] c = text.toCharArray();
        // Only the first 100 characters are examined. The loop also stops early once every script
        // has been seen.
        int len = Math.min(c.length, 100);
        for (int index = firstMissingIndex; index < len && checkedLength < scriptCount; index++) {
            for (ScriptType script : scripts) {
                if (scriptSupported[script.ordinal()])
                    continue;

                int[][] ranges = FallbackFontConfig.getScriptRanges(script);
                if (ranges == null)
                    continue;

                for (int rangeIndex = 0; rangeIndex < ranges.length; rangeIndex++) {
                    // A character counts for a script when it falls inside one of the script's
                    // inclusive [low, high] ranges. A space always counts for LATIN.
                    if ((c[index] < ranges[rangeIndex][0] || c[index] > ranges[rangeIndex][1]) &&
                            !(c[index] == ' ' && script == ScriptType.LATIN))
                        continue;

                    scriptSupported[script.ordinal()] = true;
                    checkedLength++;
                    break;
                }
            }
        }

        // A default font at size 10, used only for its name: faces named like the default font but
        // belonging to another family are skipped.
        AnyElementData bestFont = new AnyElementData(FontSource.getDefault(), 10);

        // Rows of both tables are indexed by ScriptType ordinal, so their order must match the
        // enum.
        FontFace[][] pngFontInfo = FallbackFontConfig.getInstance().getFontFaces();
        String[][] names = FallbackFontConfig.getInstance().getFamilyNames();

        int bestDist = 0;
        for (int faceIndex = 0; faceIndex < scripts.length; faceIndex++) {
            for (int nameIndex = 0; nameIndex < pngFontInfo[faceIndex].length; nameIndex++) {
                // If this font is the same as the optimal one, skipping.

                FontFace face = pngFontInfo[faceIndex][nameIndex];
                String familyName;

                // When a row has more faces than family names, the family name comes from the face
                // instead of the name table.
                if (pngFontInfo[faceIndex].length > names[faceIndex].length)
                    familyName = face.getFamilyName();
                else
                    familyName = names[faceIndex][nameIndex];

                if ((bestFont.getName().equalsIgnoreCase(face.getName())) &&
                        !bestFont.getName().equalsIgnoreCase(familyName))
                    continue;

                // A candidate qualifies only if it covers the whole text (result -1) and its
                // script occurred in the scanned characters.
                int fontindex = GlyphCoverage.findMissingGlyphInFace(face, text);

                if (fontindex == -1 &&
                        ((faceIndex < scripts.length && scriptSupported[faceIndex]) ||
                                (faceIndex >= scripts.length && checkedLength > 0))) {
                    // bestDist counts the qualifying candidates passed so far. For example, with
                    // startIndex 1 the first qualifier is passed (bestDist becomes 1) and the
                    // second is returned.
                    if (startIndex <= bestDist || nameIndex >= names[faceIndex].length - 1) {
                        float scaleRate = FallbackFontConfig.getInstance().getScaleFactor(scripts[faceIndex]);
                        AnyElementData result = new AnyElementData(
                                familyName,
                                baseElement.getSize() * scaleRate,
                                baseElement.getStyle(),
                                baseElement.getUnit(),
                                baseElement.getCharSet(),
                                baseElement.getVertical()
                        );

                        // A configured scale factor is used as is. Only unscaled results get the
                        // height matching below.
                        if (scaleRate != 1)
                            return result;

                        // Compares the scaled ascent plus descent of the base font with that of
                        // the candidate.
                        float standartLen = measureTextWidth(baseElement) + measureLeading(baseElement);
                        float newLen = measureTextWidth(result) + measureLeading(result);

                        if (newLen < standartLen) {
                            // Enlarges a smaller candidate by the ratio, capped at 10%. For
                            // example, 12 against 10 gives min(1.2, 1.1) = 1.1.
                            float coef = Math.min(standartLen / newLen, 1.1f);
                            result = new AnyElementData(
                                    result.getFontSource(),
                                    result.getSize() * coef,
                                    result.getStyle(),
                                    result.getUnit(),
                                    result.getCharSet(),
                                    result.getVertical()
                            );
                        }

                        return result;
                    }

                    bestDist++;
                }
            }
        }

        return baseElement;
    }

    public static AnyElementData chooseFont(AnyElementData baseElement, String text) {
        return chooseFallbackFont(baseElement, text, 0);
    }

    /**
     * Any exception from the constructor yields null.
     */
    public static FontSource createFontOrNull(String name) {
        try {
            return new FontSource(name);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Any exception from the constructor yields the default font source.
     */
    public static FontSource createFontOrDefault(String name) {
        try {
            return new FontSource(name);
        } catch (Exception ignored) {
            return FontSource.getDefault();
        }
    }

    public static FontLoaderBase getDefaultMeasurer() {
        return defaultMeasurer;
    }

    /**
     * Replaces each ellipsis with three periods only when the font lacks some glyph in the text
     * and the replaced text is then fully covered. Otherwise the text is returned unchanged.
     */
    public static String replaceEllipsis(AnyElementData font, String text) {
        if (text.contains("…")) {
            if (GlyphCoverage.findMissingGlyph(font, text) != -1) {
                String test = text.replaceAll("…", "...");
                if (GlyphCoverage.findMissingGlyph(font, test) == -1) {
                    text = test;
                }
            }
        }

        return text;
    }

    /**
     * Font names are matched against the symbol list ignoring case. For a listed font, every
     * character is ORed with 0xF000, which moves characters below 0x1000 into the 0xF000 block;
     * for example, 'A' (0x41) becomes 0xF041.
     */
    public static String markSymbolChars(String fontName, String text) {
        String[] symbolFonts = FallbackFontConfig.getSymbolFonts();
        for (String symbolFont : symbolFonts) {
            if (symbolFont.equalsIgnoreCase(fontName)) {
                char[] chars = text.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = (char)(chars[i] | 0xF000);
                }
                return new String(chars);
            }
        }

        return text;
    }

    private static FontLoaderBase defaultMeasurer;
}
