/*
 * Draws each measured character as an SVG path node and returns its advance to the caller.
 * measureGlyph looks the glyph up, and emitPath builds the path attributes with a transform that
 * places, rotates and flips the outline. The finished node is handed to the renderer given at
 * construction. The font face and orientation resolver are fixed at construction, while the pen
 * and style are passed to the base measurer.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.css3.CssTextStyle;
import com.aspose.slides.internal.css3.FontCandidate;
import com.aspose.slides.internal.css3.KerningTextMeasurer;
import com.aspose.slides.internal.drawing.FontFace;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.glyphs.PathDataValue;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgdom.StyleDictionary;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.internal.svgmodel.LengthResolver;
import com.aspose.slides.internal.svgtree.SvgNode;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class GlyphPath extends KerningTextMeasurer {

    private FontCandidate pen = null;

    private CssTextStyle brush = null;
    private final FontFace fontMetrics;
    private final SvgRenderer sink;
    private final LengthResolver orientation;


    public GlyphPath(FontFace fontMetrics, SvgRenderer sink, LengthResolver orientation, FontCandidate pen, CssTextStyle brush) {
        super(pen, brush);
        this.fontMetrics = fontMetrics;
        this.sink = sink;
        this.orientation = orientation;
    }


    /**
     * Builds the transform list in this order: existing transform, translate, optional rotate,
     * scale, optional orientation rotate. SVG applies the rightmost entry first, so the outline is
     * turned for orientation, scaled and flipped, rotated by angle, and finally moved.
     */
    private void emitPath(SvgElement element, PathDataValue glyph, float dx, float dy, float angle, float scale, FontFace fontFace, SizeF2 bounds) {

        // The global length scale multiplies both the glyph scale and the translation offsets,
        // keeping offsets in step with the outline size.
        float scaleTransform = LengthResolver.getScale();
        scale *= scaleTransform;

        Dictionary<String, String> attributes = new Dictionary();
        attributes.addItem("d", glyph.getPathData());

        String value = StringUtil.empty;

        // Numbers are written with the invariant culture, so the decimal separator does not depend
        // on the current locale.
        value = StringUtil.concat(element.attributes.hasKey("transform") ? StringUtil.concat(value, element.attributes.getValue("transform")) : value, StringUtil.concatAll(" translate(", Convert.floatToString(dx * scaleTransform, CultureHelper
                .getInvariant()), ",", Convert.floatToString(dy * scaleTransform, CultureHelper.getInvariant()), ")"));
        // The rotate entry is added only when the element carries a rotate attribute. The negative
        // second scale factor flips the y axis: scale 0.5 gives scale(0.5,-0.5).
        value = StringUtil.concat(element.attributes.hasKey("rotate") ? StringUtil.concat(value, StringUtil.concatAll(" rotate(", SvgNumber.format(angle), ")")) : value, StringUtil
                .format(" scale({0},-{0})", Convert.floatToString(scale, CultureHelper.getInvariant())));

        // The parent's glyph-orientation-horizontal value is resolved, negated, and appended as a
        // final rotation.
        attributes.addItem("transform", element.parent.attributes.hasKey("glyph-orientation-horizontal")
                ? StringUtil.concat(value, StringUtil.concatAll(" rotate(", SingleUtil.toStringDefault(this.orientation.resolveOrientation(element.parent.attributes.getValue("glyph-orientation-horizontal"), StringUtil.empty, element) * -1), ")"))
                : value);

        IGenericEnumerator<KeyValuePair<String, String>> enumerator = element.attributes.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair<String, String> keyValuePair = enumerator.next();
                // Keys already set here (d and transform) and the rotate attribute are skipped;
                // the check uses the unescaped key. Every other attribute is copied with its key
                // and value escaped.
                if (attributes.containsKey(keyValuePair.getKey()) || "rotate".equals(keyValuePair.getKey())) {
                    continue;
                }
                attributes.addItem(StringUtil.escape(keyValuePair.getKey()), StringUtil.escape(keyValuePair.getValue()));
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        SvgNode glyph0 = new SvgNode("path", new StyleDictionary(attributes), null);

        sink.renderElement(glyph0, fontFace, bounds.getSize());
    }


    @Override
    public float measureGlyph(SvgElement element, char codepoint, float dx, float dy, float angle, SizeF2 bounds) {

        PathDataValue glyph = lookupGlyph(codepoint);
        // Drawing happens as a side effect of measuring: the glyph is emitted before its advance
        // is returned.
        this.emitPath(element, glyph, dx, dy, angle, this.getUnitScale(), this.fontMetrics, bounds.getSize());
        return measureCharAdvance(codepoint);
    }

}
