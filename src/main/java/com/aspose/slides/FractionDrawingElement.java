package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.DrawingColor;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Predicate;

/**
 * Represents the drawing element for a math fraction in a mathematical text.
 * This class handles the measurement, layout, and rendering of a fraction.
 */
class FractionDrawingElement extends LayoutElement {

    /**
     * Stores the size of the area taken by the fraction bar.
     */
    private SizeF2 sizes = new SizeF2();

    /**
     * Stores the context used for rendering the fraction element.
     */
    private final LayoutContext renderContext;

    /**
     * Stores the fraction object representing the math fraction.
     */
    private final MathFraction fraction;

    /**
     * Stores the numerator layout element of the fraction.
     */
    private final LayoutElement numerator;

    /**
     * Stores the denominator layout element of the fraction.
     */
    private final LayoutElement denominator;

    /**
     * Stores the portion format used for styling the fraction.
     */
    private PortionFormatEffectiveData portionFormat;

    /**
     * Stores the spacing between the numerator and denominator.
     */
    private float barSpacing;

    /**
     * Stores the metrics for the fraction, including font size and positioning.
     */
    private FractionMetrics metrics;

    /**
     * Constructs a FractionDrawingElement with the given layout context and math fraction.
     *
     * @param renderContext the layout context used for rendering
     * @param fraction the math fraction to be drawn
     */
    FractionDrawingElement(LayoutContext renderContext, MathFraction fraction) {
        // Both children are measured up front. initializeFormat runs after addChild because it
        // searches the descendants for a text format.
        super(fraction);
        this.renderContext = renderContext;
        this.fraction = fraction;

        numerator = ((MathElementBase) fraction.getNumerator()).acceptMeasurer(renderContext.getMeasurer());
        addChild(numerator);

        denominator = ((MathElementBase) fraction.getDenominator()).acceptMeasurer(renderContext.getMeasurer());
        addChild(denominator);

        initializeFormat();
    }

    /**
     * Initializes the font format and metrics for the fraction element.
     */
    private void initializeFormat() {
        // Font format precedence: the default format, then the first portion of the first
        // paragraph if it has a format, then the format of the first descendant
        // MathTextShapeLayout whose format is non-null. The metrics use the font height that
        // results from all three.
        portionFormat = FormatProvider.getDefaultPortionFormat().buildEffectiveData();

        if (renderContext.getTextFrame().getParagraphs().getCount() > 0
                && renderContext.getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() > 0
                && renderContext.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat() != null)
            portionFormat = ((PortionFormat) renderContext.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()).buildEffectiveData();

        List result = findDescendants(MathTextShapeLayout.class, new Predicate() {
            public boolean matches(MathTextShapeLayout lt) {
                return FractionDrawingElement.isNotEmptyFormat(lt);
            }

            @Override
            public boolean invoke(Object p0) {
                return matches((MathTextShapeLayout) p0);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.Rendering.FractionDrawingElement.IsNotEmptyFormat(Aspose.Slides.MathText.Rendering.MathTextDrawingElement)"; //$NON-NLS-1$
            }
        });

        if (result.size() != 0) {
            portionFormat.applyFormat((PortionFormat) ((MathTextShapeLayout) result.get_Item(0)).getMathText().getFormat());
        }

        metrics = new FractionMetrics(portionFormat.getFontHeight());
    }

    /**
     * Places a layout element at the specified offset.
     *
     * @param element the layout element
     * @param xOffset the horizontal offset
     * @param yOffset the vertical offset
     */
    private void placeElement(LayoutElement element, float xOffset, float yOffset) {
        // Adds the OffsetPoint offsets to the requested position, then updates the element's
        // layout with its new offset.
        OffsetPoint offset = new OffsetPoint(element.getWidth(), element.getHeight(), 0, 0);
        element.setOffsetX(xOffset + offset.getOffsetX());
        element.setOffsetY(yOffset + offset.getOffsetY());
        element.updateLayout();
    }

    private static boolean isNotEmptyFormat(MathTextShapeLayout lt) {
        return (lt.getMathText().getFormat()) != null;
    }

    /**
     * Calculates the size of the fraction element based on the fraction type.
     *
     * @param maxSize the maximum size of the fraction element
     */
    private void calculateSize(LayoutSize maxSize) {
        // Fraction types not listed here leave sizes as they were.
        int fractionType = fraction.getFractionType();

        switch (fractionType) {
            case 1:
            case 4:
                // Types 1 and 4: the bar area is as tall as both gaps plus the line, and as wide
                // as the wider child.
                sizes.setHeight(metrics.getTopGap() + metrics.getLineThickness() + metrics.getBottomGap());
                sizes.setWidth(MathUtil.max(numerator.getWidth(), denominator.getWidth()));
                break;
            case 2:
                sizes.setWidth(metrics.getSlashWidth());
                sizes.setHeight(metrics.getSlashHeight());
                break;
            case 3:
                // Type 3: the area is the slash width plus a fifth of it on each side. For
                // example, a slash width of 10 gives barSpacing 2 and a width of 14. The height is
                // the taller child.
                float fractionHeight = metrics.getSlashWidth();
                barSpacing = fractionHeight / 5;
                float roomForLine = barSpacing * 2;
                sizes.setWidth(fractionHeight + roomForLine);
                sizes.setHeight(MathUtil.max(numerator.getHeight(), denominator.getHeight()));
                break;
        }
    }

    /**
     * Draws the content of the fraction element, including fraction line and styles.
     */
    @Override
    protected void drawContent() {
        // The line takes the metrics thickness and the default color. A solid color in the portion
        // format overrides that color.
        LineFormat lineFormat = new LineFormat(null);
        lineFormat.setWidth(metrics.getLineThickness());
        lineFormat.setCapStyle((byte) 2);
        lineFormat.getFillFormat().setFillType((byte) 1);
        ((ColorFormat) lineFormat.getFillFormat().getSolidFillColor()).setColorValue((DrawingColor.getDefaultColor().toColor()));

        if (portionFormat.getFillFormat() != null
                && ((EffectiveFillFormat) portionFormat.getFillFormat()).getSolidColor() != null) {
            ((ColorFormat) lineFormat.getFillFormat().getSolidFillColor()).setColorValue(((EffectiveFillFormat) portionFormat.getFillFormat()).getSolidColor().toColor());
        }

        int fractionType = fraction.getFractionType();
        Span start;
        Span end;

        switch (fractionType) {
            case 1: {
                // Type 1: horizontal line centred vertically in the bar area below the numerator,
                // with half the line width subtracted so the stroke straddles that centre. Type 4
                // shares type 1's layout but falls to the default case and draws nothing.
                float y = getAbsoluteY() + numerator.getHeight() + (sizes.getHeight() / 2) - (float) lineFormat.getWidth() / 2;
                FormatProvider.drawLine(new Span(getAbsoluteX(), y), new Span(getAbsoluteX() + sizes.getWidth(), y), (DrawingColor.getDefaultColor().toColor()), lineFormat, renderContext);
                return;
            }
            case 2: {
                float startX = getAbsoluteX() + numerator.getWidth();
                float endX = startX + sizes.getWidth();
                float offset = sizes.getHeight() / 2;
                // Type 2: startY lies sizes.getHeight() below endY, so the line rises from the
                // numerator's right edge across the slash width.
                float startY = getAbsoluteY() + numerator.getHeight() + offset - metrics.getTopGap() - metrics.getBottomGap();
                float endY = getAbsoluteY() + numerator.getHeight() - offset - metrics.getTopGap() - metrics.getBottomGap();
                start = new Span(startX, startY);
                end = new Span(endX, endY);
                break;
            }
            case 3: {
                float startX = getAbsoluteX() + numerator.getWidth() + barSpacing;
                float endX = startX + sizes.getWidth() - barSpacing;
                // Type 3: runs from the bottom left to the top right, inset vertically by 15% of
                // the font height. For example, a font height of 20 gives an inset of 3.
                float endHeightOffset = portionFormat.getFontHeight() * 0.15f;
                float endY = getAbsoluteY() + sizes.getHeight() - endHeightOffset;
                float startY = getAbsoluteY() + endHeightOffset;
                start = new Span(startX, endY);
                end = new Span(endX, startY);
                break;
            }
            default:
                return;
        }

        FormatProvider.drawLine(start, end, (DrawingColor.getDefaultColor().toColor()), lineFormat, renderContext);
    }

    /**
     * Measures the layout of the numerator, denominator, and calculates the size of the fraction element.
     *
     * @param parentSize the size of the parent element
     */
    @Override
    protected void layoutChildren(LayoutSize parentSize) {
        // Both children must be measured first, because calculateSize reads their widths and
        // heights.
        numerator.measure(parentSize);
        denominator.measure(parentSize);
        calculateSize(parentSize);
    }

    /**
     * Arranges the numerator and denominator within the fraction size calculated during measurement.
     *
     * @param parentSize the size of the parent element
     */
    @Override
    protected void arrangeChildren(LayoutSize parentSize) {
        // The bounds start empty. While they are empty, a child's bounds replace them; after that,
        // each child is united with them. The element then takes the location and size of that
        // union.
        GeometryMath geometry = new GeometryMath(Float.NaN, Float.NaN, 0, 0);
        for (LayoutElement element : getChildren()) {
            GeometryMath elementGeometry = element.getBounds();
            (geometry.isEmpty()
                    ? elementGeometry
                    : GeometryMath.union(geometry.copy(), elementGeometry.copy())).copyTo(geometry);
        }

        setLocation(geometry.getLocation());
        setSize(geometry.getSize());
    }


    /**
     * Places the numerator and denominator within the final fraction layout.
     *
     * @param finalSize the final size allocated for arranging the fraction
     */
     @Override
     protected void placeChildren(LayoutSize finalSize) {
         LayoutSize currentSize = new LayoutSize(finalSize.getWidth(), finalSize.getHeight());

         float xNumerator = 0f;
         // For types 1 and 4, a narrower numerator is centred over the denominator. For example,
         // widths 20 and 50 give an x of 15.
         if (numerator.getWidth() < denominator.getWidth() && (fraction.getFractionType() == 1 || fraction.getFractionType() == 4)) {
             xNumerator += (denominator.getWidth() - numerator.getWidth()) / 2f;
         }

         placeElement(numerator, xNumerator, 0);

         // All types except 3 shift the numerator down by numeratorShift + topGap -
         // baselineOffset.
         if (fraction.getFractionType() != 3)
             numerator.setOffsetY(numerator.getOffsetY() + (metrics.getNumeratorShift() + metrics.getTopGap() - metrics.getBaselineOffset()));

         LayoutSize itemSize = new LayoutSize(currentSize.getWidth(), currentSize.getHeight() - numerator.getHeight());

         switch (fraction.getFractionType()) {
             case 1:
             case 4: {
                 float xDenominator = 0f;
                 if (denominator.getWidth() < numerator.getWidth())
                     xDenominator += (numerator.getWidth() - denominator.getWidth()) / 2f;

                 float yDenominator = 0f;
                 // The denominator sits below the numerator and both gaps, and is centred if it is
                 // the narrower of the two.
                 yDenominator += (numerator.getHeight() + metrics.getTopGap() + metrics.getBottomGap());

                 placeElement(denominator, xDenominator, yDenominator);

                 itemSize = new LayoutSize(itemSize.getWidth(), itemSize.getHeight() - sizes.getHeight() - denominator.getHeight());
                 float tmp = denominator.getHeight();

                 break;
             }
             case 3: {
                 float xDenominator = 0f;
                 // Type 3 places the denominator beside the numerator and the bar area,
                 // top-aligned at y 0.
                 xDenominator += numerator.getWidth() + sizes.getWidth();

                 float yDenominator = 0f;
                 placeElement(denominator, xDenominator, yDenominator);
                 itemSize = new LayoutSize(itemSize.getWidth() - sizes.getWidth() - denominator.getWidth(), itemSize.getHeight());
                 float tmp = denominator.getWidth();

                 break;
             }
             case 2: {
                 float xDenominator = 0f;
                 xDenominator += numerator.getWidth() + sizes.getWidth();

                 float yDenominator = 0f;

                 // Type 2 derives y from the numerator's already shifted offset, so this must
                 // follow the numerator placement above.
                 yDenominator += numerator.getOffsetY() + metrics.getBaselineOffset() + metrics.getDenominatorShift() + metrics.getTopGap() + metrics.getLineThickness();
                 placeElement(denominator, xDenominator, yDenominator);
                 break;
             }
         }
     }

}
