package com.aspose.slides;

/**
 * Visitor that renders each math element class without a return value, one method per class.
 * renderNode handles UnsupportedMathElement. It follows the same twenty-class order as the layout,
 * measure and text visitors, so implementations can match them method for method.
 */
public interface IMathRenderVisitor
{
	void renderAccent(MathAccent parent);

	void renderArray(MathArray parent);

	void renderBar(MathBar parent);

	void renderBlock(MathBlock parent);

	void renderBorderBox(MathBorderBox parent);

	void renderBox(MathBox parent);

	void renderDelimiter(MathDelimiter parent);

	void renderFraction(MathFraction parent);

	void renderFunction(MathFunction parent);

	void renderGroupingCharacter(MathGroupingCharacter parent);

	void renderLeftSubSuperscriptElement(MathLeftSubSuperscriptElement parent);

	void renderLimit(MathLimit parent);

	void renderMatrix(MathMatrix parent);

	void renderNaryOperator(MathNaryOperator parent);

	void renderRadical(MathRadical parent);

	void renderRightSubSuperscriptElement(MathRightSubSuperscriptElement parent);

	void renderSubscriptElement(MathSubscriptElement parent);

	void renderSuperscriptElement(MathSuperscriptElement parent);

	void renderMathematicalText(MathematicalText parent);

	void renderNode(UnsupportedMathElement input);
}
