package com.aspose.slides;

import com.aspose.slides.internal.odf.ElementBase;

/**
 * Visitor that returns the ElementBase built for each math element class, with one method per
 * class. visitNode handles UnsupportedMathElement. The measure, render and text visitors list the
 * same twenty element classes in the same order, so a new element class lines up across all four.
 */
public interface IMathLayoutVisitor
{
	ElementBase visitAccent(MathAccent parent);

	ElementBase visitArray(MathArray parent);

	ElementBase visitBar(MathBar parent);

	ElementBase visitBlock(MathBlock parent);

	ElementBase visitBorderBox(MathBorderBox parent);

	ElementBase visitBox(MathBox parent);

	ElementBase visitDelimiter(MathDelimiter parent);

	ElementBase visitFraction(MathFraction parent);

	ElementBase visitFunction(MathFunction parent);

	ElementBase visitGroupingCharacter(MathGroupingCharacter parent);

	ElementBase visitLeftSubSuperscriptElement(MathLeftSubSuperscriptElement parent);

	ElementBase visitLimit(MathLimit parent);

	ElementBase visitMatrix(MathMatrix parent);

	ElementBase visitNaryOperator(MathNaryOperator parent);

	ElementBase visitRadical(MathRadical parent);

	ElementBase visitRightSubSuperscriptElement(MathRightSubSuperscriptElement parent);

	ElementBase visitSubscriptElement(MathSubscriptElement parent);

	ElementBase visitSuperscriptElement(MathSuperscriptElement parent);

	ElementBase visitMathematicalText(MathematicalText parent);

	/**
	 * Takes an UnsupportedMathElement, the only parameter here named input rather than parent.
	 */
	ElementBase visitNode(UnsupportedMathElement input);
}
