/*
 * Gives the text layout measurers that also draw: system-font runs get a BoxRenderer, SVG-font
 * runs get a CharRenderer, and shapes inside text go straight to the element renderer. All three
 * receive the same overlay clip region, so with an overlay set, the glyph measurers append into it
 * instead of painting.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.css3.BaseTextMeasurer;
import com.aspose.slides.internal.css3.CssTextStyle;
import com.aspose.slides.internal.css3.FontCandidate;
import com.aspose.slides.internal.css3.KerningTextMeasurer;
import com.aspose.slides.internal.css3.SvgTextLayout;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.pathgeom.SvgElementRenderer;
import com.aspose.slides.internal.svgshapes.RoundedRectShape;
import com.aspose.slides.internal.typeface.TypefaceInfo;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Lays out text runs and draws them through the SVG element renderer.
 */
public class RunRenderer extends SvgTextLayout {
    private final SvgElementRenderer context;
    private final ClipRegion overlay;

    public RunRenderer(SvgElementRenderer context, ClipRegion overlay) {
        super(
                context.getViewport(),
                context.getResolver(),
                context.getElementFactory(),
                context.getSourceFactory());

        this.context = context;
        this.overlay = overlay;
    }

    @Override
    protected BaseTextMeasurer resolveTypeface(CssTextStyle style, TypefaceInfo typeface) {
        // The style is changed in place. The font size is divided by 1.3, so 13 becomes 10, the
        // typeface is rebuilt at that size, and the style name is upper-cased.
        if (style.smallCaps) {
            // small caps: smaller font with upper-cased text
            style.fontSize /= 1.3F;
            typeface = new TypefaceInfo(style.fontSize, typeface.getStyle(),
                    typeface.getFont());
            style.fontStyleName = StringUtil.toUpper(style.fontStyleName);
        }

        // The renderer's style stack is passed as the font cache that supplies faces.
        return new BoxRenderer(context, typeface, context.getStyleStack(), style, overlay);
    }

    @Override
    protected KerningTextMeasurer layoutRun(CssTextStyle style, FontCandidate face) {
        return new CharRenderer(context, face, style, overlay);
    }

    @Override
    protected void appendElement(RoundedRectShape element, SizeF2 parentSize) {
        // Shapes inside text are rendered only when visible, with the same overlay.
        context.renderIfVisible(element, parentSize.getContext(), overlay);
    }
}
