/*
 * Maps each math element type to its OMML tag name, acting as a visitor that returns a fixed
 * string for each element type. Only the limit case looks at the element it is given. One shared,
 * stateless instance, obtained from getInstance, serves all callers.
 */
package com.aspose.slides;

public class OmmlTagNameResolver implements IMathTextVisitor, ITextExtractor {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static OmmlTagNameResolver instance
            = new OmmlTagNameResolver();

    private OmmlTagNameResolver() {
    }

    // Gets an instance of the class
    public static OmmlTagNameResolver getInstance() {
        return instance;
    }

    // Visits MathAccent object
    @Override
    public final String textAccent(MathAccent mathElement) {
        return "acc";
    }

    // Visits MathArray object
    @Override
    public final String textArray(MathArray mathElement) {
        return "eqArr";
    }

    // Visits MathBar object
    @Override
    public final String textBar(MathBar mathElement) {
        return "bar";
    }

    // Visits MathBlock object
    @Override
    public final String textBlock(MathBlock mathElement) {
        // A block maps to the math container tag, not to a tag of its own.
        return "oMath";
    }

    // Visits MathBorderBox object
    @Override
    public final String textBorderBox(MathBorderBox mathElement) {
        return "borderBox";
    }

    // Visits MathBox object
    @Override
    public final String textBox(MathBox mathElement) {
        return "box";
    }

    // Visits MathDelimiter object
    @Override
    public final String textDelimiter(MathDelimiter mathElement) {
        return "d";
    }

    // Visits MathFraction object
    @Override
    public final String textFraction(MathFraction mathElement) {
        return "f";
    }

    // Visits MathFunction object
    @Override
    public final String textFunction(MathFunction mathElement) {
        return "func";
    }

    // Visits MathGroupingCharacter object
    @Override
    public final String textGroupingCharacter(MathGroupingCharacter mathElement) {
        return "groupChr";
    }

    // Visits MathLeftSubSuperscriptElement object
    @Override
    public final String textLeftSubSuperscriptElement(MathLeftSubSuperscriptElement
                                                              mathElement) {
        return "sPre";
    }

    // Visits MathLimit object
    @Override
    public final String textLimit(MathLimit mathElement) {
        // The upper-limit flag picks the tag: true gives "limUpp", false gives "limLow".
        if (mathElement.getUpperLimit()) {
            return "limUpp";
        } else {
            return "limLow";
        }
    }

    // Visits MathMatrix object
    @Override
    public final String textMatrix(MathMatrix mathElement) {
        return "m";
    }

    // Visits MathNaryOperator object
    @Override
    public final String textNaryOperator(MathNaryOperator mathElement) {
        return "nary";
    }

    // Visits MathRadical object
    @Override
    public final String textRadical(MathRadical mathElement) {
        return "rad";
    }

    // Visits MathRightSubSuperscriptElement object
    @Override
    public final String textRightSubSuperscriptElement(MathRightSubSuperscriptElement
                                                               mathElement) {
        // Right sub-superscript elements share the combined subscript-superscript tag.
        return "sSubSup";
    }

    // Visits MathSubscriptElement object
    @Override
    public final String textSubscriptElement(MathSubscriptElement mathElement) {
        return "sSub";
    }

    // Visits MathSuperscriptElement object
    @Override
    public final String textSuperscriptElement(MathSuperscriptElement mathElement) {
        return "sSup";
    }

    // Visits MathematicalText object
    @Override
    public final String textMathematicalText(MathematicalText mathElement) {
        // Mathematical text maps to the run tag, the same tag used for unsupported elements below.
        return "r";
    }

    @Override
    public final String extractText(FontSpec dataItem) {
        // Returns the text tag whatever font spec is given.
        return "t";
    }

    @Override
    public final String textNode(UnsupportedMathElement mathElement) {
        // Unsupported elements are emitted as plain runs.
        return "r";
    }
}
