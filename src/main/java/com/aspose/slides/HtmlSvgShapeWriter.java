/*
 * Sends shape and text events to two outputs: an HTML generator shaped by an HTML formatting
 * controller, and an SVG slide renderer shaped by an optional SVG shape controller. When a shape
 * starts, the HTML start is written first. Any pending generator content then moves into the open
 * SVG element, and only after that does the SVG shape begin. When a shape ends, the order
 * reverses: the SVG shape closes before the HTML end is written and flushed. Text portions become
 * SVG tspans only when the SVG controller also formats text.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class HtmlSvgShapeWriter implements IShapeTextHandler {
    public HtmlSvgShapeWriter(SvgSlideRenderer writer, HtmlGenerator w, IHtmlFormattingController controller,
                              ISvgShapeFormattingController svgShapeFormattingController) {
        this.writer = writer;
        generator = w;

        htmlFormatter = controller;

        // An explicit SVG controller takes priority. Otherwise the HTML controller is reused only
        // if it also implements the SVG interface; if not, svgFormatter stays null and shapes get
        // no SVG formatting.
        if (svgShapeFormattingController == null) {
            if (TypeHelper.is(controller, ISvgShapeFormattingController.class))
                svgFormatter = (ISvgShapeFormattingController) controller;
        } else
            svgFormatter = svgShapeFormattingController;
    }

    // Moves content collected by the generator into the SVG output.
    private void flushText() {
        if (generator.hasPendingContent()) {
            // When no SVG element is open, pending content is discarded rather than written,
            // because clearPendingContent runs either way.
            if (writer.isElementOpen()) {
                writer.writeRaw(generator.getPendingContent(), false);
                writer.closeElement();
            }
            generator.clearPendingContent();
        }
    }

    @Override
    public final void applyPortionText(Portion portion, TextFrame textFrame) {
        // A text-capable SVG controller is required. With only a shape controller, or none,
        // portions produce no tspan.
        if (svgFormatter != null && TypeHelper.is(svgFormatter, ISvgShapeAndTextFormattingController.class)) {
            SvgTSpan svgTSpan = new com.aspose.slides.SvgTSpan();
            ((ISvgShapeAndTextFormattingController) svgFormatter).formatText(svgTSpan, portion, textFrame);
            writer.writeTextSpan(svgTSpan);
        }
    }

    @Override
    public final void onShapeAdded(Shape shape) {
        htmlFormatter.writeShapeStart(generator, shape);
        flushText();

        // The SvgShape is created even without an SVG controller, so beginShape always receives a
        // non-null object.
        SvgShape svgShape = new com.aspose.slides.SvgShape();
        if (svgFormatter != null)
            svgFormatter.formatShape(svgShape, shape);
        writer.beginShape(shape, svgShape);
    }

    @Override
    public final void onShapeRemoved(Shape shape) {
        writer.endShape(shape);
        htmlFormatter.writeShapeEnd(generator, shape);
        flushText();
    }

    private SvgSlideRenderer writer;

    private HtmlGenerator generator;

    private IHtmlFormattingController htmlFormatter;

    private ISvgShapeFormattingController svgFormatter;

}
