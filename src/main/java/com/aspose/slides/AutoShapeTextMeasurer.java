/*
 * Measures a string by laying it out in an AutoShape that is created on first use, and later
 * renders that shape at this node's position. measureText sizes the shape from the given box and
 * rotation, lets the subclass style it through configureShape, and fills every format value still
 * unset from getFontInfo and getColorInfo. It then sums the laid-out line rectangles plus margins
 * and resizes the shape to the rounded-up result. getLayoutResults, hitTestText and
 * applyChartTextFormat all use that shape, so measureText must run first. updateLayout places and
 * renders the shape unless setPositionEnabled(false) was called.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.drawing.FontDescriptor;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public abstract class AutoShapeTextMeasurer extends LayoutNode2 {
    AutoShapeTextMeasurer() {
    }

    /**
     * Walks every paragraph and fills in only the values still marked unset (-1, NaN or null) in
     * its default portion format and paragraph format. The fill type and solid colour are
     * overwritten whatever they held, and the frame's rotation angle is always reset to NaN.
     */
    private void fillUnsetFormatValues() {
        FontDescriptor fontInfo = getFontInfo();

        FontData fontData = new FontData(fontInfo.getFontFamily().getName());
        ColorValue textColor = getColorInfo().copy();
        IGenericEnumerator<IParagraph> enumerator = shape.getTextFrame().getParagraphs().iterator();
        try {
            while (enumerator.hasNext()) {
                IParagraph para = enumerator.next();
                if (para.getParagraphFormat().getBullet().getType() == -1) {
                    para.getParagraphFormat().getBullet().setType((byte) 0);
                }

                IBasePortionFormat fmt = para.getParagraphFormat().getDefaultPortionFormat();

                fmt.getFillFormat().setFillType((byte) 1);
                ((ColorFormat) fmt.getFillFormat().getSolidFillColor()).assignColor(textColor.copy());

                if (fmt.getLatinFont() == null) {
                    fmt.setLatinFont(fontData);
                }

                if (fmt.getEastAsianFont() == null) {
                    fmt.setEastAsianFont(fontData);
                }

                if (DoubleUtil.isNaN(fmt.getFontHeight())) {
                    fmt.setFontHeight(fontInfo.getSize());
                }

                if (fmt.getFontBold() == -1) {
                    fmt.setFontBold(fontInfo.isBold() ? (byte) 1 : (byte) 0);
                }

                if (fmt.getFontItalic() == -1) {
                    fmt.setFontItalic(fontInfo.isItalic() ? (byte) 1 : (byte) 0);
                }

                if (fmt.getFontUnderline() == -1) {
                    fmt.setFontUnderline(fontInfo.isUnderline() ? (byte) 2 : (byte) 0);
                }

                IParagraphFormat paraFmt = para.getParagraphFormat();

                if (paraFmt.getAlignment() == -1) {
                    paraFmt.setAlignment(1);
                }

                if (paraFmt.getFontAlignment() == -1) {
                    paraFmt.setFontAlignment(2);
                }
            }
        } finally {
            // Runs even when updating a paragraph throws, and releases the enumerator only if it
            // is disposable.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        TextFrameFormat tfFmt = (TextFrameFormat) shape.getOwnTextFrame().getTextFrameFormat();
        tfFmt.setRotationAngle(Float.NaN);

        // Unset (NaN) margins become 0, so measureText adds real numbers to the text bounds.
        if (DoubleUtil.isNaN(tfFmt.getMarginLeft())) {
            tfFmt.setMarginLeft(0);
        }

        if (DoubleUtil.isNaN(tfFmt.getMarginRight())) {
            tfFmt.setMarginRight(0);
        }

        if (DoubleUtil.isNaN(tfFmt.getMarginTop())) {
            tfFmt.setMarginTop(0);
        }

        if (DoubleUtil.isNaN(tfFmt.getMarginBottom())) {
            tfFmt.setMarginBottom(0);
        }
    }

    /**
     * Delegates to ChartLabelLayout.formatValue with its third argument fixed to false.
     */
    static String formatValue(Object value, String format) {
        return ChartLabelLayout.formatValue(value, format, false);
    }

    protected AutoShape shape;
    /**
     * When false, updateLayout neither moves nor renders the shape.
     */
    private boolean repositionEnabled = true;

    protected abstract void configureShape(AutoShape shape);

    /**
     * Returns the margin-padded text size after rotation; width and height are the box the text is
     * first laid out in, before the shape is resized to fit.
     */
    protected final SizeF2 measureText(String text, float width, float height) {
        if (shape == null) {
            // Created once, with its parent taken from the axis renderer, and reused by later
            // calls.
            shape = new AutoShape(findAxisInfo().getRenderer().getShapeParent());
            shape.setShapeType(5);
        }

        // NaN rotation counts as 0, and at exactly ±90 degrees the box is swapped: width 100 and
        // height 20 at rotation 90 give a shape 20 wide and 100 tall, which is then turned by -90.
        float rotation = FloatUtil.isNaN(getRotation()) ? 0 : getRotation();
        shape.setWidth(
                MathUtil.abs(rotation) == 90 ? height : width);
        shape.setHeight(
                MathUtil.abs(rotation) != 90 ? height : width);
        shape.setRotation(-rotation);
        shape.addTextFrame(
                StringUtil.trimEnd(text, StringUtil.toCharArray(Environment.getRootPath())));

        // Must run before fillUnsetFormatValues. Values it sets explicitly survive, because only
        // unset values are filled in afterwards.
        configureShape(shape);

        fillUnsetFormatValues();

        // A fresh layout makes getLayoutResults reflect the new text and formats.
        shape.getOwnTextFrame().resetLayout();

        // The text bounds are the union of all line rectangles.
        GeometryMath bounds = GeometryUtils.unionRects(getLayoutResults()).copy();

        TextFrameFormat tfFormat = (TextFrameFormat) shape.getOwnTextFrame().getTextFrameFormat();
        float marginWidth = (float) (tfFormat.getMarginLeft() + tfFormat.getMarginRight());
        float marginHeight = (float) (tfFormat.getMarginTop() + tfFormat.getMarginBottom());

        // A NaN margin sum is skipped, so a missing margin cannot turn the whole size into NaN.
        if (!FloatUtil.isNaN(marginWidth)) {
            bounds.setWidth(bounds.getWidth() + marginWidth);
        }
        if (!FloatUtil.isNaN(marginHeight)) {
            bounds.setHeight(bounds.getHeight() + marginHeight);
        }

        RotatedSize tsize = new RotatedSize(bounds.copy());

        // vertical text types swap the measured width and height
        boolean inversed = shape.getTextFrame().getTextFrameFormat().getTextVerticalType() == 4
                || shape.getTextFrame().getTextFrameFormat().getTextVerticalType() == 3
                || shape.getTextFrame().getTextFrameFormat().getTextVerticalType() == 5
                || shape.getTextFrame().getTextFrameFormat().getTextVerticalType() == 6;
        if (inversed) {
            // The shape is rounded up to whole units and laid out again, so hit tests and
            // rendering use the fitted box; for example, measured bounds of 37.2 by 12.5 give a
            // shape of 38 by 13.
            shape.setWidth((float) MathUtil.ceiling(tsize.getHeight()));
            shape.setHeight((float) MathUtil.ceiling(tsize.getWidth()));
            shape.getOwnTextFrame().resetLayout();
            // The returned size is not rounded: it is the padded bounds after rotate(rotation),
            // with width and height swapped back for vertical text.
            tsize.rotate(rotation);
            return new SizeF2(tsize.getHeight(), tsize.getWidth());
        } else {
            shape.setWidth((float) MathUtil.ceiling(tsize.getWidth()));
            shape.setHeight((float) MathUtil.ceiling(tsize.getHeight()));
            shape.getOwnTextFrame().resetLayout();
            tsize.rotate(rotation);
            return new SizeF2(tsize.getWidth(), tsize.getHeight());
        }

    }

    protected abstract FontDescriptor getFontInfo();

    protected abstract ColorValue getColorInfo();

    protected abstract float getRotation();

    /**
     * Line rectangles of the current layout; shape must already exist.
     */
    public final GeometryMath[] getLayoutResults() {
        return shape.getOwnTextFrame().getLayout().getLineRects();
    }

    /**
     * Returns the text at point (x, y), passing this node through TypeHelper.tryCast to
     * AxisLabelElement.
     */
    protected final String hitTestText(float x, float y) {
        return shape.getOwnTextFrame().getLayout().getTextAt(x, y,
                TypeHelper.tryCast(this, AxisLabelElement.class));
    }

    /**
     * Copies only the underline settings that fmt sets (hard underline fill 1, underline not -1,
     * underline fill type not -1) into the first paragraph's default portion format, so the frame
     * needs at least one paragraph.
     */
    protected final void applyChartTextFormat(IChartTextFormat fmt) {
        ITextFrame tf = shape.getTextFrame();

        if (fmt.getPortionFormat().isHardUnderlineFill() == 1) {
            tf.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat()
                    .setHardUnderlineFill((byte) 1);
        }
        if (fmt.getPortionFormat().getFontUnderline() != -1) {
            tf.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat()
                    .setFontUnderline(fmt.getPortionFormat().getFontUnderline());
        }
        if (fmt.getPortionFormat().getUnderlineFillFormat().getFillType() != -1) {
            TypeHelper.cast(
                    tf.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat()
                            .getUnderlineFillFormat(),
                    FillFormat.class).copyFrom(fmt.getPortionFormat().getUnderlineFillFormat());
        }
    }

    public final void setPositionEnabled(boolean value) {
        repositionEnabled = value;
    }

    @Override
    protected void updateLayout() {
        if (shape != null && repositionEnabled) {
            // A rotated shape is centred on the layout bounds, so its centre matches theirs, while
            // an unrotated one is placed at the node's absolute corner.
            if (getRotation() != 0.0f) {
                shape.setX(getLayoutBounds().getCenterX() - shape.getWidth() / 2);
                shape.setY(getLayoutBounds().getCenterY() - shape.getHeight() / 2);
            } else {
                shape.setX(getAbsoluteX());
                shape.setY(getAbsoluteY());
            }

            ChartRenderer engine = findAxisInfo().getRenderer();
            GeometryMath position = new GeometryMath(
                    findAxisInfo().getAbsoluteX(), findAxisInfo().getAbsoluteY(),
                    findAxisInfo().getOffsetX(), findAxisInfo().getOffsetY());
            // Overrides are set up before rendering and applied in finally, so applyFormat runs
            // even if render throws.
            FormatOverrideApplier fixer = new FormatOverrideApplier(engine);
            fixer.overrideFormat(position.copy());

            try {
                shape.render(engine.getChartOptions(), engine.getRenderContext(),
                        InterruptionToken.getNone());
            } finally {
                fixer.applyFormat();
            }
        }
    }
}
