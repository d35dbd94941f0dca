package com.aspose.slides;

/**
 * Visitor that returns a LayoutElement for each math element class, with one method per class.
 * measureNode handles UnsupportedMathElement. It covers the same twenty classes as the layout,
 * render and text visitors, in the same order, so an implementation can sit beside the others
 * method for method.
 */
public interface IMathMeasureVisitor
{
	LayoutElement measureAccent(MathAccent parent);

	LayoutElement measureArray(MathArray parent);

	LayoutElement measureBar(MathBar parent);

	LayoutElement measureBlock(MathBlock parent);

	LayoutElement measureBorderBox(MathBorderBox parent);

	LayoutElement measureBox(MathBox parent);

	LayoutElement measureDelimiter(MathDelimiter parent);

	LayoutElement measureFraction(MathFraction parent);

	LayoutElement measureFunction(MathFunction parent);

	LayoutElement measureGroupingCharacter(MathGroupingCharacter parent);

	LayoutElement measureLeftSubSuperscriptElement(MathLeftSubSuperscriptElement parent);

	LayoutElement measureLimit(MathLimit parent);

	LayoutElement measureMatrix(MathMatrix parent);

	LayoutElement measureNaryOperator(MathNaryOperator parent);

	LayoutElement measureRadical(MathRadical parent);

	LayoutElement measureRightSubSuperscriptElement(MathRightSubSuperscriptElement parent);

	LayoutElement measureSubscriptElement(MathSubscriptElement parent);

	LayoutElement measureSuperscriptElement(MathSuperscriptElement parent);

	LayoutElement measureMathematicalText(MathematicalText parent);

	LayoutElement measureNode(UnsupportedMathElement input);
}
