/*
 * Draws text with a cached font face. Each glyph call turns one character into an outline path and
 * rotates it when needed. The path is then either rendered with its text element's styles or added
 * to a shared overlay clip region. The call returns the character's measured advance so the caller
 * can place the next glyph.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.css3.BaseTextMeasurer;
import com.aspose.slides.internal.css3.CssTextStyle;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.draw.SvgStyleRenderer;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.drawing.Precision;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing2d.DrawContext;
import com.aspose.slides.internal.drawing2d.TransformMatrix;
import com.aspose.slides.internal.fonts2.FontCache;
import com.aspose.slides.internal.pathgeom.SvgElementRenderer;
import com.aspose.slides.internal.svgtext.TextElement;
import com.aspose.slides.internal.typeface.TypefaceInfo;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.MathUtil;

/**
 * Draws glyphs as text outlines built from the cached font face.
 */
public class BoxRenderer extends BaseTextMeasurer {
    private final SvgElementRenderer context;
    private final ClipRegion overlay;
    private final FontCache fillStyle;

    public BoxRenderer(SvgElementRenderer context, TypefaceInfo face, FontCache fillStyle, CssTextStyle style, ClipRegion overlay) {
        super(face, style);
        this.context = context;
        this.overlay = overlay;
        this.fillStyle = fillStyle;
    }

    @Override
    public float measureGlyph(SvgElement glyph, char glyphValue, float x, float y, float rotation, SizeF2 parentSize) {
        // The face is looked up in the cache for the current font on every call.
        var resource = fillStyle.getFace(getFont());
        // y is the baseline, and the origin passed to drawText is y minus the ascent, so a
        // baseline at 100 with an ascent of 12 gives an origin at 88.
        var span = new Span(x, y - getFont().getAscent());
        var path = new DrawContext();
        path.drawText(
                Char.toString(glyphValue),
                resource,
                getFont().getStyle(),
                getFont().getSize(),
                span.getLocation(),
                Precision.getDefault());
        // Rotation pivots on the baseline point (x, y), not on the shifted drawing origin. A
        // rotation of zero skips building the matrix.
        if (MathUtil.abs(rotation) > 0f) {
            var matrix = new TransformMatrix();
            matrix.rotateAround(rotation, new Span(x, y));
            path.applyTransform(matrix);
        }
        // Without an overlay the path takes the style of the enclosing TextElement if there is one,
        // otherwise the glyph's own; with an overlay the shape is appended to it.
        if (this.overlay == null) {
            var parent = glyph.parent;
            if (TypeHelper.isInstanceOf(parent, TextElement.class)) {
                SvgStyleRenderer.renderPath(this.context, path, parent, parentSize.getContext());
            } else {
                SvgStyleRenderer.renderPath(this.context, path, glyph, parentSize.getContext());
            }
        } else {
            SvgStyleRenderer.appendShape(overlay, path, this.context, glyph, parentSize.getContext());
        }
        // The advance is returned whether the path was drawn or appended to the overlay.
        return measureChar(glyphValue);
    }
}
