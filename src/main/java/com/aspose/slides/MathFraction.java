package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase;

/**
 * Represents a type for fraction.
 */
public final class MathFraction extends MathElementBase implements IMathFraction {
    /**
     * Numerator and denominator are set only by the constructor, so they stay fixed once built.
     */
    private IMathElement numerator;
    private int fractionType;
    private IMathElement denominator;
    private PortionFormatComposite portionFormat;
    private PortionFormatHolder portionCache;

    /**
     * Initializes a new instance of the {@link MathFraction} class with the default fraction type.
     *
     * @param numerator
     * The numerator.
     * @param denominator
     * The denominator.
     */
    public MathFraction(IMathElement numerator, IMathElement denominator) {
        // The default fraction type is Bar.
        this(numerator, denominator, MathFractionTypes.Bar);
    }

    /**
     * Initializes a new instance of the {@link MathFraction} class.
     *
     * @param numerator
     * The numerator.
     * @param denominator
     * The denominator.
     * @param fractionType
     * The type of the fraction.
     */
    public MathFraction(IMathElement numerator, IMathElement denominator, int fractionType) {
        setNumerator(numerator);
        setDenominator(denominator);
        setFractionType(fractionType);
        // The cache starts with no portion format, which isBarFraction depends on.
        portionCache = new PortionFormatHolder();
    }

    private void setNumerator(IMathElement value) {
        numerator = value;
    }

    private void setDenominator(IMathElement value) {
        denominator = value;
    }

    /**
     * Gets element portion format.
     *
     * @return IPortionFormat Portion format
     */
    @Override
    IPortionFormat getPortionFormat() {
        // Built on first use over the numerator and then the denominator, and kept afterwards. The
        // cache stays in step because both parts are fixed after construction.
        if (portionFormat == null) {
            List<IMathElement> tempList = new List<IMathElement>(2);
            tempList.addItem(getNumerator());
            tempList.addItem(getDenominator());
            portionFormat = new PortionFormatComposite(tempList);
        }
        return portionFormat;
    }

    @Override
    ElementBase acceptFormulaVisitor(IMathLayoutVisitor visitor) {
        return visitor.visitFraction(this);
    }

    @Override
    LayoutElement acceptMeasurer(IMathMeasureVisitor visitor) {
        return visitor.measureFraction(this);
    }

    @Override
    String acceptTextWriter(IMathTextVisitor visitor) {
        return visitor.textFraction(this);
    }

    @Override
    void acceptLayoutVisitor(IMathRenderVisitor visitor) {
        visitor.renderFraction(this);
    }

    /**
     * Gets the denominator.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getDenominator() {
        return denominator;
    }

    /**
     * Gets the type of fraction.
     *
     * @return {@link MathFractionTypes}
     */
    @Override
    public final int getFractionType() {
        return fractionType;
    }

    /**
     * Gets the numerator.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getNumerator() {
        return numerator;
    }

    final boolean isBarFraction() {
        // 1 is MathFractionTypes.Bar. A bar fraction whose cache holds a portion format does not
        // count.
        return getFractionType() == 1 && getPortionCache().isPortionFormatNull();
    }

    /**
     * Gets the portion format cache of the fraction.
     *
     * @return PortionFormatHolder cache format
     */
    final PortionFormatHolder getPortionCache() {
        return portionCache;
    }

    /**
     * Sets the type of fraction.
     *
     * @param value
     * The element type of fraction
     */
    @Override
    public final void setFractionType(int value) {
        // Any int is stored; values outside MathFractionTypes are not rejected here.
        fractionType = value;
    }
}
