package com.aspose.slides;

/**
 * Visitor that produces a String for each math element class, one method per class. textNode
 * handles UnsupportedMathElement. It lists the same twenty classes in the same order as the
 * layout, measure and render visitors, so implementations can line up method for method.
 */
public interface IMathTextVisitor
{
	String textAccent(MathAccent parent);

	String textArray(MathArray parent);

	String textBar(MathBar parent);

	String textBlock(MathBlock parent);

	String textBorderBox(MathBorderBox parent);

	String textBox(MathBox parent);

	String textDelimiter(MathDelimiter parent);

	String textFraction(MathFraction parent);

	String textFunction(MathFunction parent);

	String textGroupingCharacter(MathGroupingCharacter parent);

	String textLeftSubSuperscriptElement(MathLeftSubSuperscriptElement parent);

	String textLimit(MathLimit parent);

	String textMatrix(MathMatrix parent);

	String textNaryOperator(MathNaryOperator parent);

	String textRadical(MathRadical parent);

	String textRightSubSuperscriptElement(MathRightSubSuperscriptElement parent);

	String textSubscriptElement(MathSubscriptElement parent);

	String textSuperscriptElement(MathSuperscriptElement parent);

	String textMathematicalText(MathematicalText parent);

	String textNode(UnsupportedMathElement input);
}
