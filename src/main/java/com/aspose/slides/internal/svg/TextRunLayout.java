/*
 * Supplies the text layout base class with SVG-specific pieces: a glyph renderer for each typeface
 * request, a GlyphPath for each run, and direct rendering for boxed elements. The font face set
 * through setFont is read each time one of these is created, so it has to be set before layout
 * asks for them.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.css3.BaseTextMeasurer;
import com.aspose.slides.internal.css3.CssTextStyle;
import com.aspose.slides.internal.css3.FontCandidate;
import com.aspose.slides.internal.css3.KerningTextMeasurer;
import com.aspose.slides.internal.drawing.FontFace;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.svgshapes.RoundedRectShape;
import com.aspose.slides.internal.svgmodel.ElementContext;
import com.aspose.slides.internal.svgmodel.FontContext;
import com.aspose.slides.internal.svgmodel.LengthResolver;
import com.aspose.slides.internal.svgmodel.TextContext;
import com.aspose.slides.internal.text.TextScale;
import com.aspose.slides.ms.System.StringUtil;

public class TextRunLayout extends com.aspose.slides.internal.css3.SvgTextLayout {

    /**
     * The font face handed to every renderer and run created after setFont; it is null until
     * setFont is called.
     */
    private FontFace font;

    private float scale = 0;

    private SvgRenderer layoutSink;
    private GlyphWriter writer;

    public TextRunLayout(SvgRenderer layoutSink, GlyphWriter writer, TextContext text, LengthResolver orientation, FontContext font, ElementContext element) {
        super(text, orientation, font, element);
        this.layoutSink = layoutSink;
        this.writer = writer;
    }


    @Override
    protected BaseTextMeasurer resolveTypeface(CssTextStyle key, TextScale scale) {
        // Small caps divide the size by 1.3 and write it back into key, which changes the caller's
        // style object too: size 13 becomes 10. The scale is then rebuilt with the new size and
        // the old offsets.
        if (key.smallCaps) {
            key.fontSize /= 1.3F;
            key.fontStyleName = StringUtil.normalize(key.fontStyleName);
            scale = new TextScale(key.fontSize, scale.getDx(), scale.getDy());
        }
        return new SvgGlyphRenderer(this.font, scale, key, writer.getRenderer());
    }


    @Override
    protected KerningTextMeasurer layoutRun(CssTextStyle key, FontCandidate pen) {
        // The inherited metrics resolver serves as the orientation resolver of the new GlyphPath.
        return new GlyphPath(this.font, layoutSink, this.metrics, pen, key);
    }


    public final void setScale(float value) {
        scale = value;
    }


    public final void setFont(FontFace value) {
        font = value;
    }

    @Override
    protected void appendElement(RoundedRectShape element, SizeF2 rect) {
        // Boxed elements go straight to the renderer with the current font and the rectangle's
        // size.
        this.layoutSink.renderAlternate(element, this.font, rect.getSize(), true);
    }

}
