package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;

/**
 * Represents a math element with a limit above or below its base.
 */
public final class MathLimit extends MathElementBase implements IMathLimit {
    private boolean upperLimit;
    private IMathElement base;
    private ElementReference limitReference;
    private PortionFormatHolder portionCache;

    /**
     * Initializes a new instance of the {@link MathLimit} class.
     *
     * @param base
     * The base.
     * @param limit
     * The limit.
     */
    public MathLimit(IMathElement base, IMathElement limit) {
        // The two-argument form always builds a lower limit.
        this(base, limit, false);
    }

    /**
     * Initializes a new instance of the {@link MathLimit} class.
     *
     * @param base
     * The base.
     * @param limit
     * The limit.
     * @param upperLimit
     * if set to true [upper limit].
     */
    public MathLimit(IMathElement base, IMathElement limit, boolean upperLimit) {
        // The base is stored directly, while the limit is held through an ElementReference and
        // read back by getLimit.
        this.base = base;
        limitReference = ElementReference.create(limit, (byte) -1);
        setUpperLimit(upperLimit);
        portionCache = new PortionFormatHolder();
    }

    @Override
    ElementBase acceptFormulaVisitor(IMathLayoutVisitor visitor) {
        return visitor.visitLimit(this);
    }

    @Override
    LayoutElement acceptMeasurer(IMathMeasureVisitor visitor) {
        return visitor.measureLimit(this);
    }

    @Override
    String acceptTextWriter(IMathTextVisitor visitor) {
        return visitor.textLimit(this);
    }

    @Override
    void acceptLayoutVisitor(IMathRenderVisitor renderer) {
        renderer.renderLimit(this);
    }

    /**
     * Gets limit base.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getBase() {
        return base;
    }

    /**
     * Gets the limit.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getLimit() {
        return limitReference.getElement();
    }

    /**
     * Gets a value indicating whether the math limit is upper limit.
     *
     * @return true for an upper limit
     */
    @Override
    public final boolean getUpperLimit() {
        return upperLimit;
    }

    final PortionFormatHolder getPortionCache() {
        return portionCache;
    }

    /**
     * Sets a value indicating whether the math limit is upper limit.
     *
     * @param value
     * The value.
     */
    @Override
    public final void setUpperLimit(boolean value) {
        // The flag stays writable after construction, so the same element can switch between an
        // upper and a lower limit.
        upperLimit = value;
    }
}
