package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;

/**
 * Represents a type for function.
 */
public final class MathFunction extends MathElementBase implements IMathFunction {
    private IMathElement base;
    private IMathElement name;
    private PortionFormatHolder portionCache;

    /**
     * Initializes a new instance of the {@link MathFunction} class.
     *
     * @param name
     * The name of the function.
     * @param base
     * The base of the function.
     */
    public MathFunction(IMathElement name, IMathElement base) {
        // Name and base are set only here, since the private setters have no other caller, so both
        // stay fixed once built.
        setName(name);
        setBase(base);
        portionCache = new PortionFormatHolder();
    }

    /**
     * Initializes a new instance of the MathFunction class.
     *
     * @param name
     * The name of the function.
     * @param base
     * The base of the function.
     */
    public MathFunction(String name, IMathElement base) {
        // The name text is wrapped in a MathematicalText, for example "sin".
        this(new MathematicalText(name), base);
    }

    private void setName(IMathElement value) {
        name = value;
    }

    private void setBase(IMathElement value) {
        base = value;
    }

    @Override
    ElementBase acceptFormulaVisitor(IMathLayoutVisitor visitor) {
        return visitor.visitFunction(this);
    }

    @Override
    LayoutElement acceptMeasurer(IMathMeasureVisitor visitor) {
        return visitor.measureFunction(this);
    }

    @Override
    String acceptTextWriter(IMathTextVisitor visitor) {
        return visitor.textFunction(this);
    }

    @Override
    void acceptLayoutVisitor(IMathRenderVisitor visitor) {
        visitor.renderFunction(this);
    }

    /**
     * Gets the base.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getBase() {
        // The base is the function's argument, for example x in sin x.
        return base;
    }

    /**
     * Gets the function name.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getName() {
        return name;
    }

    final PortionFormatHolder getPortionCache() {
        return portionCache;
    }
}
