/*
 * Converts radicals between the math model and its stored element form in both directions, passing
 * the base and degree through MathElementConverter. Reading applies degree hiding and text format
 * only when the element carries properties. Writing adds a properties child only when the degree
 * is not shown, followed by any non-null base and degree.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.RadicalElement;
import com.aspose.slides.internal.odf.RadicalProperties;

public class MathRadicalConverter
{
	public static MathRadical toRadical(RadicalElement radical, MathReadContext context)
	{
		MathRadical mRadical = new MathRadical(
			MathElementConverter.toMathElement(radical.getBaseElement(), context),
			MathElementConverter.toMathElement(radical.getDegreeElement(), context));


		if (radical.getProperties() != null)
		{
			mRadical.setHideDegree(ToggleValues.isToggleOn(radical.getProperties().getDegreeHiding()));

			MathControlPropertiesHelper.setTextFormat(
				mRadical.getLayoutSettings(),
				radical.getProperties().getControlProperties(),
				context);
		}


		return mRadical;
	}

	public static RadicalElement fromRadical(MathRadical radical, MathWriteContext context)
	{
		RadicalElement mRadicalObject = new RadicalElement();

		// When the degree is shown, no properties child is written, so both the degree-hiding
		// toggle and the layout text format are left out of the output.
		if (!radical.isDegreeShown())
		{
			RadicalProperties argPr = new RadicalProperties();

			argPr.getChildren().add(ToggleValues.createToggleValue(radical.getHideDegree()));

			MathControlPropertiesHelper.applyTextFormat(
				radical.getLayoutSettings(),
				argPr.ensureControlProperties(),
				context);

			mRadicalObject.getChildren().add(argPr);
		}

		if (radical.getBase() != null)
		{
			MathElementConverter.writeMathElement(mRadicalObject.getBaseElement(), radical.getBase(), context);
		}

		if (radical.getDegree() != null)
		{
			MathElementConverter.writeMathElement(mRadicalObject.getDegreeElement(), radical.getDegree(), context);
		}

		return mRadicalObject;
	}
}
