/*
 * Draws text with an SVG font. Each character is looked up as a glyph element, and its outline is
 * turned into a path. The path is scaled, flipped vertically, rotated and moved to the pen
 * position. It is then rendered, or added to the overlay clip region when one is set. The returned
 * advance lets the caller move the pen.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.css3.CssTextStyle;
import com.aspose.slides.internal.css3.FontCandidate;
import com.aspose.slides.internal.css3.KerningTextMeasurer;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.draw.SvgStyleRenderer;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.svgfonts.GlyphElement;
import com.aspose.slides.internal.pathgeom.PathConverter;
import com.aspose.slides.internal.pathgeom.SvgElementRenderer;
import com.aspose.slides.internal.svgtext.TextElement;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * Draws each character as a transformed glyph outline.
 */
public class CharRenderer extends KerningTextMeasurer {
    /**
     * The renderer's length resolver, used to build each glyph's outline against the parent size.
     */
    private final LengthResolver fontMetrics;
    private final SvgElementRenderer context;
    private final ClipRegion overlay;

    public CharRenderer(SvgElementRenderer context, FontCandidate face, CssTextStyle style, ClipRegion overlay) {
        super(face, style);
        fontMetrics = context.getResolver();
        this.context = context;
        this.overlay = overlay;
    }

    private void drawGlyph(
            SvgElement glyph,
            GlyphElement target,
            float x,
            float y,
            float rotation,
            float size,
            SizeF2 parentSize) {

        // The scale is the font size times the resolver's scale factor. The negative y factor
        // flips the outline vertically.
        var scale = size * LengthResolver.getScale();
        var matrix = new TransformMatrix();
        matrix.scale(scale, -scale);
        matrix.rotateRadians(rotation, 1);
        matrix.translate(x, y, 1);

        // This local named context holds the glyph path and shadows the field, so the renderer is
        // reached through this.context.
        var context = PathConverter.toGraphicsPath(target.createLayer(fontMetrics, parentSize.getContext()));
        context.applyTransform(matrix);
        // Without an overlay the path is drawn with the style of the enclosing TextElement if there
        // is one, otherwise with the glyph's own; with an overlay the shape is appended to it and
        // not drawn here.
        if (this.overlay == null) {
            var parent = glyph.parent;
            if (TypeHelper.isInstanceOf(parent, TextElement.class)) {
                SvgStyleRenderer.renderPath(this.context, context, parent, parentSize.getContext());
            } else {
                SvgStyleRenderer.renderPath(this.context, context, glyph, parentSize.getContext());
            }
        } else {
            SvgStyleRenderer.appendShape(overlay, context, this.context, glyph, parentSize.getContext());
        }
    }

    @Override
    public float measureGlyph(SvgElement glyph, char charCode, float x, float y, float rotation, SizeF2 parentSize) {
        // The glyph is drawn at the measurer's unit scale. The returned advance comes from the
        // measurer, not from the drawn path.
        drawGlyph(glyph, lookupGlyph(charCode), x, y, rotation, getUnitScale(), parentSize);
        return measureCharAdvance(charCode);
    }
}
