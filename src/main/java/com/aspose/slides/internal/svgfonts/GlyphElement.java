/*
 * Gives typed access to a glyph's unicode text, glyph-name, horizontal advance and outline path. A
 * missing attribute reads as null, except the advance, which reads as 0, and the outline, which
 * parses as an empty path.
 */
package com.aspose.slides.internal.svgfonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.pathdata.PathParser;
import com.aspose.slides.internal.pathdata.PathSegment;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.svgtypes.SvgNumber;

/** An SVG font glyph: its outline ("d", in font units), character(s), name and advance. */
public class GlyphElement extends PaintableElement {
    public GlyphElement() {
        tagName = "glyph";
    }

    public final String getUnicode() {
        return attributes.getValue("unicode");
    }

    public final String getGlyphName() {
        return attributes.getValue("glyph-name");
    }

    /**
     * Lets callers tell an explicit advance of 0 from no advance, since getAdvance returns 0 for
     * both.
     */
    public final boolean hasAdvance() {
        return attributes.hasKey("horiz-adv-x");
    }

    public final float getAdvance() {
        return SvgNumber.parse(attributes.getValue("horiz-adv-x"), 0f);
    }

    /** The outline's path segments. */
    public final List<PathSegment> createLayer(RenderContext context, SizeF2 size) {
        return PathParser.parse(attributes.getValueOrDefault("d", ""), context);
    }
}
