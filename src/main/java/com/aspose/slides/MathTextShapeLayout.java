/*
 * Lays out and renders one run of mathematical text by placing it in an internal AutoShape and
 * using that shape's text layout to measure it. applyLayout calls measureText, which creates the
 * shape on first use, fills and formats its text frame and lays it out. It then resizes the shape
 * to the measured bounds, lays it out again, and the resulting size becomes this element's width
 * and height. updatePosition later moves the same shape to the element's position and renders it,
 * and getLayoutRects reads its layout data, so both depend on measureText having run first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.fn.FontContext;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.CharHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.ThroughputHelper;

public class MathTextShapeLayout extends LayoutElement {
    private byte wrapMode;

    public final byte getWrapMode() {
        return wrapMode;
    }
    
    /**
     * Font height applied to every paragraph of the shape; it starts as the effective font height
     * of the math text's portion format.
     */
    private float fontHeight;

    public final float getFontHeight() {
        return fontHeight;
    }


    public final void setFontHeight(float value) {
        fontHeight = value;
    }

    private final LayoutContext mathFormat;
    private final MathematicalText mathText;

    private boolean layoutEnabled = true;

    MathTextShapeLayout(LayoutContext format, MathematicalText text) {
        super(text);
        mathFormat = format;
        mathText = text;
        this.setFontHeight(((PortionFormat) text.getFormat()).getEffectiveData().getFontHeight());
    }

    private String cachedText;

    /**
     * Converts the special math symbols of the text and returns the resulting string.
     */
    protected final String getText() {
        if (mathText != null && !StringUtil.isNullOrEmpty(mathText.getValue())) {
            // The first conversion is cached and returned on later calls; null or empty text gives
            // an empty string and caches nothing.
            if (cachedText == null) {
                cachedText = MathSymbolConverter.convertMathSymbols(mathText.getValue(), MathematicalText.getStyleFor(mathText.getFormat()));
            }
            return cachedText;
        }
        return StringUtil.EMPTY;
    }

    private AutoShape shape;

    /**
     * Sets the text on the internal shape, lays it out and returns the measured size.
     * This method should be called before the layout rectangles are requested.
     */
    protected final SizeF2 measureText(String text, float width, float height) {
        // The shape is created once and reused by every later measurement and render of this
        // element.
        if (shape == null) {
            shape = new AutoShape(getContext().getLayoutContext().getDocument());
            shape.setShapeType(5);
        }

        shape.setWidth(width);
        shape.setHeight(height);

        shape.addTextFrame(StringUtil.concat(text, StringUtil.valueOf(ThroughputHelper.getRootPath())));

        shape.getOwnTextFrame().setLayoutOptions(mathFormat.getTextLayoutOptions());

        shape.getOwnTextFrame().getTextFrameFormat().setWrapText(this.getWrapMode());

        // Formatting has to follow setting the text, since it walks the paragraphs just added, and
        // has to come before updateLayout so the measured rectangles include it.
        applyTextFormatting();

        shape.getOwnTextFrame().updateLayout();
        // The union of all layout rectangles gives the text's bounding box, which the measurer
        // combines with the sum of the left and right margins.
        GeometryMath bounds = GeometryUtils.unionRects(getLayoutRects()).getBounds();

        LayoutMeasurer layoutMeasurer = new LayoutMeasurer(bounds.getBounds());

        ITextFrameFormatEffectiveData TextFrameFormatEffData = shape.getOwnTextFrame().getTextFrameFormat().getEffective();
        layoutMeasurer.setAvailableSize((float) (TextFrameFormatEffData.getMarginLeft() + TextFrameFormatEffData.getMarginRight()), 0);

        // The shape is resized to the ceiling of the measured size and laid out again, while the
        // unrounded size is returned; a width of 10.3 makes the shape 11 wide but still reports
        // 10.3.
        shape.setWidth((float) MathUtil.ceiling(layoutMeasurer.getWidth()));
        shape.setHeight((float) MathUtil.ceiling(layoutMeasurer.getHeight()));

        shape.getOwnTextFrame().updateLayout();

        return new SizeF2(layoutMeasurer.getWidth(), layoutMeasurer.getHeight());
    }

    /**
     * Moves the shape to the position of this LayoutElement and renders it.
     */
    @Override
    protected void updatePosition() {
        // Nothing is drawn until measureText has created the shape.
        if (shape != null && this.layoutEnabled) {
            shape.setX(getX());
            shape.setY(getY());

            LayoutContext ctx = getContext().getLayoutContext();

            GeometryMath clip =
                    new GeometryMath(getContext().getX(), getContext().getY(), getContext().getWidth(),
                            getContext().getHeight());

            shape.render(ctx.getGraphics(), ctx.getSettings(), InterruptionToken.getNone());
        }
    }

    /**
     * Applies the math text formatting to the paragraphs and margins of the shape.
     */
    private void applyTextFormatting() {
        FontContext portionFontInfo = FormatProvider.getFontInfo();

        FontData fontData = new FontData(portionFontInfo.getFontData().getFamilyName());

        IGenericEnumerator<IParagraph> enumerator = shape.getTextFrame().getParagraphs().iterator();
        try {
            while (enumerator.hasNext()) {
                IParagraph paragraph = enumerator.next();
                // A bullet type of -1 counts as unset and is replaced with 0.
                if (paragraph.getParagraphFormat().getBullet().getType() == -1) {
                    paragraph.getParagraphFormat().getBullet().setType((byte) 0);
                }

                IBasePortionFormat portionFormat = paragraph.getParagraphFormat().getDefaultPortionFormat();
                if (mathText.getFormat() != null) {
                    ((PortionFormat) portionFormat).applyFormat(mathText.getFormat());
                }

                // Latin and East Asian fonts still null after applying the math format fall back
                // to the family of the current font info.
                if (portionFormat.getLatinFont() == null) {
                    portionFormat.setLatinFont(fontData);
                }

                if (portionFormat.getEastAsianFont() == null) {
                    portionFormat.setEastAsianFont(fontData);
                }

                // The element's font height always overrides the paragraph's; the default font
                // size of the font info applies only when that height is NaN.
                portionFormat.setFontHeight(getFontHeight());
                if (SingleUtil.isNaN(portionFormat.getFontHeight())) {
                    portionFormat.setFontHeight(portionFontInfo.getDefaultFontSize());
                }
                // Bold and italic are turned off whatever the applied format says.
                portionFormat.setFontBold((byte) 0);
                portionFormat.setFontItalic((byte) 0);

                byte fontUnderline = 0;
                // Underline is changed only when unset (-1): it becomes 2 if the font info is
                // underlined, otherwise 0.
                if (portionFormat.getFontUnderline() == -1) {
                    if (portionFontInfo.isUnderlined())
                        fontUnderline = 2;

                    portionFormat.setFontUnderline(fontUnderline);
                }
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        TextFrameFormat textFrameFormat = ((TextFrameFormat) shape.getOwnTextFrame().getTextFrameFormat());

        // After the paragraphs, the frame's rotation is set to NaN and each margin still NaN is
        // set to zero, so measureText adds only the margins that were set explicitly.
        textFrameFormat.setRotationAngle(Float.NaN);

        if (DoubleUtil.isNaN(textFrameFormat.getMarginLeft()))
            textFrameFormat.setMarginLeft(0d);

        if (DoubleUtil.isNaN(textFrameFormat.getMarginRight()))
            textFrameFormat.setMarginRight(0d);

        if (DoubleUtil.isNaN(textFrameFormat.getMarginTop()))
            textFrameFormat.setMarginTop(0d);

        if (DoubleUtil.isNaN(textFrameFormat.getMarginBottom()))
            textFrameFormat.setMarginBottom(0d);
    }

    public final GeometryMath[] getLayoutRects() {
        // Requires measureText to have run first; otherwise the assertion fires because the shape
        // is null.
        Debug.assertTrueWithMessage(this.shape != null, "LayoutText doesn't called.");
        return shape.getOwnTextFrame().getLayoutData().getLayoutRects();
    }

    @Override
    protected void applyLayout(ChartBounds bounds) {
        SizeF2 size = measureText(getText(), bounds.getWidth(), bounds.getHeight()).copy();

        // NaN dimensions from the measurement are stored as zero.
        setWidth(SingleUtil.isNaN(size.getWidth()) ? 0 : size.getWidth());
        setHeight(SingleUtil.isNaN(size.getHeight()) ? 0 : size.getHeight());
    }

    /**
     * Returns True if the text of this LayoutElement starts with a word character.
     */
    public final boolean startsWithWordChar() {
        String text = getText();
        // Empty text counts as having no leading word character; the check works on the converted
        // text from getText.
        if (text.length() < 1) {
            return false;
        }
        return CharHelper.isWordCharacter(text.charAt(0));
    }

    /**
     * Returns True if the text of this LayoutElement ends with a word character.
     */
    public final boolean endsWithWordChar() {
        String text = getText();
        if (text.length() < 1) {
            return false;
        }
        return CharHelper.isWordCharacter(text.charAt(text.length() - 1));
    }

    final MathematicalText getMathText() {
        return mathText;
    }
}
