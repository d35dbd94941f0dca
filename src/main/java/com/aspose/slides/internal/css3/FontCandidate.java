/*
 * Holds one font face with its glyphs, kerning pairs and fallback glyph, and offers static filters
 * that narrow a face list by stretch, italic and small-caps. The filters each return a new list
 * and can be chained over the same candidate set. The lookup methods match by string equality and
 * take the first hit in list order, so duplicate entries after the first are never returned.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svgfonts.FontFaceElement;
import com.aspose.slides.internal.svgfonts.FontStretch;
import com.aspose.slides.internal.svgfonts.GlyphElement;
import com.aspose.slides.internal.svgfonts.HKernElement;
import com.aspose.slides.internal.svgfonts.FontElement;
import com.aspose.slides.internal.svgfonts.MissingGlyphElement;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class FontCandidate {
    private FontFaceElement fontInfo;
    public List<GlyphElement> glyphs = new List<GlyphElement>();
    public List<HKernElement> kerningPairs = new List<HKernElement>();
    public List<HKernElement> substitutions = new List<HKernElement>();
    private MissingGlyphElement charset;
    private FontElement layoutOptions;

    /**
     * Keeps every face tied for the smallest absolute stretch distance, starting a fresh list
     * whenever a closer face appears; an empty input gives an empty result. A face whose stretch
     * is "all" is placed exactly 50 below the reference, so its distance is always 50.
     */
    public static List<FontCandidate> selectClosest(List<FontCandidate> fontSet, int stretch) {
        List<FontCandidate> resultSet = new List<FontCandidate>();
        int referenceStretch = FontStretch.toValue(stretch);
        int resultRating = Integer.MAX_VALUE;
        for (FontCandidate f : fontSet) {
            int candidateStretch = "all".equals(f.getFontInfo().getStretch())
                    ? referenceStretch - 50
                    : FontStretch.toValue(FontStretch.parse(f.getFontInfo().getStretch()));
            int distance = referenceStretch - candidateStretch;

            int absDistance = MathUtil.abs(distance);
            if (resultRating > absDistance) {
                resultRating = absDistance;
                resultSet = new List<FontCandidate>();
                resultSet.addItem(f);
            } else if (resultRating == absDistance) {
                // Ties with a positive distance over 50 go to the front, the rest to the back:
                // with reference 100, a face at 170 then one at 30 both score 70, giving [30,
                // 170].
                if (distance <= 50) {
                    resultSet.addItem(f);
                } else {
                    // retain fonts with big stretch at special place
                    resultSet.insertItem(0, f);
                }
            }
        }
        return resultSet;
    }

    /**
     * With italic set, italic faces are kept, or every face if none is italic. Without it, only
     * non-italic faces are kept, and the result may be empty.
     */
    public static List<FontCandidate> filterItalic(List<FontCandidate> fontSet, boolean italic) {
        List<FontCandidate> filtered = new List<FontCandidate>();
        if (italic) {
            for (FontCandidate f : fontSet)
                if (f.getFontInfo().isItalic())
                    filtered.addItem(f);

            if (filtered.size() == 0)
                filtered.addRange(fontSet);

        } else {
            for (FontCandidate f : fontSet)
                if (!f.getFontInfo().isItalic())
                    filtered.addItem(f);
        }
        return filtered;
    }

    /**
     * Keeps faces whose small-caps state matches the argument; the result may be empty.
     */
    public static List<FontCandidate> filterSmallCaps(List<FontCandidate> fontSet, boolean smallCaps) {
        List<FontCandidate> filtered = new List<FontCandidate>();
        if (smallCaps) {
            for (FontCandidate f : fontSet) if (f.getFontInfo().isSmallCaps()) filtered.addItem(f);
        } else {
            for (FontCandidate f : fontSet) if (!f.getFontInfo().isSmallCaps()) filtered.addItem(f);
        }
        return filtered;
    }

    /**
     * Either glyph being null gives null rather than a search; otherwise the first pair whose
     * first and second names match both glyph names in that order wins.
     */
    public final HKernElement findKerning(GlyphElement g1, GlyphElement g2) {
        if (g1 == null || g2 == null) return null;
        for (HKernElement p : kerningPairs)
            if (StringUtil.equals(p.getFirstGlyph(), g1.getGlyphName()) && StringUtil.equals(p.getSecondGlyph(), g2.getGlyphName()))
                return p;
        return null;
    }

    public final FontFaceElement getFontInfo() {
        return fontInfo;
    }

    /**
     * Compares the requested string against each glyph's unicode value, so a glyph is found by its
     * character text, not its glyph name.
     */
    public final GlyphElement findGlyph(String name) {
        for (GlyphElement g : glyphs)
            if (StringUtil.equals(g.getUnicode(), name))
                return g;
        return null;
    }

    public final void setCharset(MissingGlyphElement value) {
        charset = value;
    }

    public final void setLayoutOptions(FontElement value) {
        layoutOptions = value;
    }

    public final void setFontInfo(FontFaceElement value) {
        fontInfo = value;
    }

    public final MissingGlyphElement getCharset() {
        return charset;
    }
}
