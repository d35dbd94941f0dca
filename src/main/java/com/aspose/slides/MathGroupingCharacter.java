package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;

/**
 * Represents the grouping elements.
 */
public final class MathGroupingCharacter extends MathElementBase implements IMathGroupingCharacter {
    private int position;
    private char character;
    private int verticalJustification;
    private ElementReference baseReference;
    private PortionFormatHolder portionCache;

    /**
     * Initializes a new instance of the {@link MathGroupingCharacter} class.
     *
     * @param base
     * The base.
     */
    public MathGroupingCharacter(IMathElement base) {
        this(base, '\u23df', 2, 1);
    }

    /**
     * Initializes a new instance of the {@link MathGroupingCharacter} class.
     *
     * @param base
     * The base.
     * @param character
     * The character.
     * @param position
     * The position.
     * @param verticalJustification
     * The alignment.
     */
    public MathGroupingCharacter(IMathElement base, char character, int position,
                                 int verticalJustification) {
        // The base is held through an ElementReference and read back through it by getBase.
        // Character, position and justification are plain fields.
        baseReference = ElementReference.create(base, (byte) 0);
        setCharacter(character);
        setPosition(position);
        setVerticalJustification(verticalJustification);
        // The portion cache starts empty for every new grouping element.
        portionCache = new PortionFormatHolder();
    }

    @Override
    ElementBase acceptFormulaVisitor(IMathLayoutVisitor visitor) {
        return visitor.visitGroupingCharacter(this);
    }

    @Override
    LayoutElement acceptMeasurer(IMathMeasureVisitor visitor) {
        return visitor.measureGroupingCharacter(this);
    }

    @Override
    String acceptTextWriter(IMathTextVisitor visitor) {
        return visitor.textGroupingCharacter(this);
    }

    /**
     * Accepts mathematical layout renderer.
     *
     * @param renderer
     * The renderer.
     */
    @Override
    void acceptLayoutVisitor(IMathRenderVisitor renderer) {
        renderer.renderGroupingCharacter(this);
    }

    /**
     * Gets the base.
     *
     * @return {@link IMathElement}
     */
    @Override
    public final IMathElement getBase() {
        return baseReference.getElement();
    }

    /**
     * Gets the character below or above the math element.
     *
     * @return the character
     */
    @Override
    public final char getCharacter() {
        return character;
    }

    /**
     * Gets the position.
     *
     * @return the position
     */
    @Override
    public final int getPosition() {
        return position;
    }

    /**
     * Gets the type of vertical justification.
     *
     * @return the vertical justification
     */
    @Override
    public final int getVerticalJustification() {
        return verticalJustification;
    }

    final PortionFormatHolder getPortionCache() {
        return portionCache;
    }

    /**
     * Sets the character below or above the math element.
     *
     * @param character
     * The character.
     */
    @Override
    public final void setCharacter(char character) {
        // No validation is done, so any character, position or justification is stored as given.
        this.character = character;
    }

    /**
     * Sets the position.
     *
     * @param position
     * The position.
     */
    @Override
    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets the type of vertical justification.
     *
     * @param verticalJustification
     * Type of vertical justification.
     */
    @Override
    public final void setVerticalJustification(int verticalJustification) {
        this.verticalJustification = verticalJustification;
    }
}
