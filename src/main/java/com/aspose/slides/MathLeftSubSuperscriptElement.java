package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementBase;

/**
 * Represents the left subscript and superscript element.
 */
public final class MathLeftSubSuperscriptElement extends BaseScript implements IMathLeftSubSuperscriptElement {
    private PortionFormatComposite portionFormat;
    private final ElementReference subscriptReference;
    private final ElementReference superscriptReference;

    /**
     * Initializes a new instance of the {@link MathLeftSubSuperscriptElement} class.
     *
     * @param base
     * The base of the mathematical expression.
     * @param subscript
     * The subscript of the mathematical expression.
     * @param superscript
     * The superscript of the mathematical expression.
     */
    public MathLeftSubSuperscriptElement(IMathElement base, IMathElement subscript,
                                         IMathElement superscript) {
        // The base goes to BaseScript. Subscript and superscript are held through final
        // ElementReference fields, so they cannot be replaced after construction.
        super(base);
        subscriptReference = ElementReference.create(subscript, (byte) -1);
        superscriptReference = ElementReference.create(superscript, (byte) -1);
    }

    /**
     * Gets element portion format.
     *
     * @return IPortionFormat Portion format
     */
    @Override
    IPortionFormat getPortionFormat() {
        // Built on first use and kept afterwards. Part order is base, then superscript, then
        // subscript. The cache stays in step because both references are final.
        if (portionFormat == null) {
            List<IMathElement> tempList = new List<IMathElement>(3);
            tempList.addItem(getBase());
            tempList.addItem(getSuperscript());
            tempList.addItem(getSubscript());
            portionFormat = new PortionFormatComposite(tempList);
        }
        return portionFormat;
    }

    @Override
    ElementBase acceptFormulaVisitor(IMathLayoutVisitor visitor) {
        return visitor.visitLeftSubSuperscriptElement(this);
    }

    @Override
    LayoutElement acceptMeasurer(IMathMeasureVisitor visitor) {
        return visitor.measureLeftSubSuperscriptElement(this);
    }

    @Override
    String acceptTextWriter(IMathTextVisitor visitor) {
        return visitor.textLeftSubSuperscriptElement(this);
    }

    /**
     * Accepts mathematical layout renderer.
     *
     * @param renderer
     * The renderer.
     */
    @Override
    void acceptLayoutVisitor(IMathRenderVisitor renderer) {
        renderer.renderLeftSubSuperscriptElement(this);
    }

    /**
     * Gets the subscript.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getSubscript() {
        return subscriptReference.getElement();
    }

    /**
     * Gets the superscript.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getSuperscript() {
        return superscriptReference.getElement();
    }
}
